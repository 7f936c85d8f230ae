package com.chartboost.sdk.impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

// Limits how many events of one type pass within a time window
public final class e7 {
   // maximum number of events per window
   public int a;
   // window length in seconds
   public int b;
   // start of the current window (ms) by event type
   public final Map c;
   // event count in the current window by event type
   public final Map d;
   // event types already reported as TOO_MANY_EVENTS
   public final Set e;

   // Returns the event, a TOO_MANY_EVENTS error once the limit is exceeded, or null if already reported
   public final synchronized qh e(qh event) {
      // A null event passes through as null and touches no state.
      if (event == null) {
         return null;
      } else {
         this.d(event);
         long elapsed = this.b(event);
         // Strict comparison on whole seconds: with b = 60, a gap of 60999 ms gives 60 and stays
         // in the window; 61000 ms resets it.
         if ((long)this.b < elapsed) {
            this.g(event);
         }

         // Nothing in this class removes keys from e, so after one error that key returns null
         // even after later window resets.
         if (this.e.contains(event.f())) {
            return null;
         } else {
            // The count grows even past the limit: with a = 3, events 1 to 3 pass and the 4th
            // returns the error.
            return this.i(event) <= this.a ? event : this.f(event);
         }
      }
   }

   public final qh f(qh event) {
      ma error = new ma(th.f_2.TOO_MANY_EVENTS, event.f().getValue(), null, null, null, null, 60, null);
      this.e.add(event.f());
      return error;
   }

   public e7(int maxCount, int windowSeconds) {
      this.a = maxCount;
      this.b = windowSeconds;
      this.c = new LinkedHashMap();
      this.d = new LinkedHashMap();
      this.e = new LinkedHashSet();
   }

   public final void h(qh event) {
      this.c.put(event.f(), event.i());
   }

   public final void d(qh event) {
      if (!this.c.containsKey(event.f())) {
         this.c.put(event.f(), event.i());
      }

   }

   public final int i(qh event) {
      int count = this.c(event) + 1;
      this.d.put(event.f(), count);
      return count;
   }

   public final void g(qh event) {
      this.h(event);
      // Dropping the count makes the next i() start again at 1.
      this.d.remove(event.f());
   }

   public final int c(qh event) {
      Integer count = (Integer)this.d.get(event.f());
      return count != null ? count : 0;
   }

   public final long a(qh event) {
      Long firstSeen = (Long)this.c.get(event.f());
      // With no recorded start, the event's own value is used, so b() returns 0.
      return firstSeen != null ? firstSeen : event.i();
   }

   public final long b(qh event) {
      // Integer division truncates: a difference of 2500 gives 2.
      return (event.i() - this.a(event)) / 1000L;
   }
}
