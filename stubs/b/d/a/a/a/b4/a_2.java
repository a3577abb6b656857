package b.d.a.a.a.b4;

/**
 * Stand-in for ReTeX's platform factory holder, under the name the app calls it by (ReTeX is not
 * served here): e holds the factory that the platform sets up.
 */
public abstract class a_2 {
    public static a_2 e;
}
