/*
 * A stateless Envelope subtype used through its one shared INSTANCE.
 */
package app.push;

public final class ImmediateDispatcher extends Envelope {
   public static final ImmediateDispatcher INSTANCE = new ImmediateDispatcher();
}
