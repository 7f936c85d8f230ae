// Stand-in for the Chartboost SDK's ShowError: only the members the fragments call.
package com.chartboost.sdk.events;

public class ShowError {
    public enum Code { TIMEOUT, INTERNAL, SESSION_NOT_STARTED }

    public ShowError(Code code) {}

    public ShowError(Code code, Exception exception) {}
}
