// Stand-in for the Moloco SDK's a_2: only the members the fragment calls.
package com.moloco.sdk.service_locator;

public final class a_2 {
    public static final class a {
        public static Object a() { return null; }
    }

    public static final class b_2 {
        public static final b_2 a = new b_2();
        public f g() { return new f(); }

        public static final class f {
            public com.moloco.sdk.internal.ilrd.e_2 a() { return new com.moloco.sdk.internal.ilrd.e_2(); }
        }
    }

    public static final class h {
        public static final h a = new h();
        public Object c() { return null; }
        public Object d() { return null; }
    }

    public static final class i {
        public static final i a = new i();
        public Object b() { return null; }
    }

    public static final class e_2 {
        public static final e_2 a = new e_2();
        public Object j() { return null; }
        public Object l() { return null; }
        public Object m() { return null; }
        public Object i() { return null; }
        public Object g() { return null; }
    }
}
