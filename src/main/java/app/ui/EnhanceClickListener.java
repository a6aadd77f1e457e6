package app.ui;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.quicksettings.TileService;
import android.view.View;

import com.sellefen.deLate.app.EnhanceActivity;
import com.sellefen.deLate.app.R;

public final class EnhanceClickListener implements View.OnClickListener {
    public final int kind;

    public final EnhanceActivity activity;

    public EnhanceClickListener(EnhanceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            default: {
                EnhanceActivity ehcance = this.activity;
                int defaultValue = EnhanceActivity.DEFAULT_VALUE;
                i9.a_2.n(ehcance,"");

                if (Build.VERSION.SDK_INT >= 34) {
                    StatusBarManager status =
                        (StatusBarManager)
                        ehcance.getSystemService(
                            StatusBarManager.class
                    );

                    i9.a_2.m(status,"getSystemService(...)");

                    ComponentName must1 =
                        new ComponentName(
                            ehcance,
                            TileService.class
                    );

                    String must2 =
                        ehcance.getString(
                            R.string.next_alarm
                    );

                    Icon must3 =
                        Icon.createWithResource(
                            /* context = */ ehcance,
                            R.drawable.ic_wakee
                    );

                    m.a_2 must4 =
                        new m.a_2(14);

                    TileServiceResultConsumer must5 =
                        new TileServiceResultConsumer(1);

                    status.requestAddTileService(
                 /* name = */ must1,
                /* label = */ must2,
                 /* icon =*/ must3,
                 /* executor =*/ must4,
                /* consumer = */ must5
                    );

                } else {

                    y4.b_2 advanced = new y4.b_2(
                         ehcance.getApplicationContext());

                    advanced.s(R.string.add_wakee_to_quick_settings);
                    advanced.k(R.string.add_wakee_to_quick_settings_desc);
                    advanced.h();

                }
                return;
            }
            case 0: {
                EnhanceActivity enhanced =
                    this.activity;

                int defaultValue = EnhanceActivity.DEFAULT_VALUE;

                i9.a_2.n(enhanced, "" );
                enhanced.finish();
                return;
            }
        }
    }
}
