package f.j.a.a.a;

import android.view.View;

/**
 * Holds adapter b; r runs when d.a is 3, and also when d.a is 4 while e is set.
 */
public class b_2 implements View.OnClickListener {
    public final c_2 b;

    public b_2(c_2 adapter) {
        this.b = adapter;
    }

    @Override
    public void onClick(View v) {
        if (b.d.a == 3) {
            b.r();
        }
        if (b.e && b.d.a == 4) {
            b.r();
        }
    }
}
