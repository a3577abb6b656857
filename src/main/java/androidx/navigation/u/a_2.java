/*
 * Holds nineteen int index constants and five int arrays, all set once in the static initializer
 * and exposed as public final fields for other code to read.
 */
package androidx.navigation.u;

/**
 * Styleable attribute indices and attribute id arrays.
 */
public final class a_2 {
   public static final int b;
   public static final int c;
   public static final int d;
   public static final int e;
   public static final int f;
   public static final int g;
   public static final int h;
   public static final int i;
   public static final int j;
   public static final int l;
   public static final int m;
   public static final int n;
   public static final int o;
   public static final int q;
   public static final int r;
   public static final int s;
   public static final int u;
   public static final int w;
   public static final int x;
   public static final int[] a;
   public static final int[] k;
   public static final int[] p;
   public static final int[] t;
   public static final int[] v;

   static {
      // Because these values are assigned here and not in the declarations, the fields are not
      // compile-time constants, so other classes read them at run time instead of copying the
      // numbers in.
      b = 0;
      c = 1;
      d = 2;
      e = 3;
      f = 4;
      g = 5;
      h = 6;
      i = 7;
      j = 8;
      l = 0;
      m = 1;
      n = 2;
      o = 3;
      q = 1;
      r = 2;
      s = 3;
      u = 0;
      w = 0;
      x = 1;
      // The arrays hold 9, 4, 4, 1 and 2 entries, while the index constants range from 0 to 8, so
      // only array a is long enough for every one of them.
      a = new int[]{16842960, 2130903330, 2130903381, 2130903391, 2130903535, 2130903742, 2130903743, 2130903744, 2130903745};
      k = new int[]{16842755, 16843245, 2130903102, 2130903701};
      p = new int[]{16844014, 2130903049, 2130903669, 2130903993};
      t = new int[]{2130903832};
      v = new int[]{16842753, 16842960};
   }
}
