/*
 * Connects a Home activity to its layout. The constructor looks up each view id under a root view,
 * stores it in the matching activity field and wires five buttons to their handlers. Each wired
 * button is also kept in a private field, because unbind needs the view to detach its listener.
 * unbind may run once: it nulls the activity's view fields, then clears and drops each button
 * listener.
 */
package utils.mahmoudmabrok.thanawya3ama.feature.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdView;

import utils.mahmoudmabrok.thanawya3ama.R;

public class Home_ViewBinding implements Unbinder {
  private Home target;

  private View btnAdabiView;

  private View btnAlomView;

  private View btnRyadahView;

  private View btnShowEghtrabView;

  private View btnTansikFaniView;

  @UiThread
  public Home_ViewBinding(Home target) {
    // Uses the window's decor view as the root, so it must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home_ViewBinding(final Home target, View source) {
    this.target = target;

    // view is reused for every button: it is found as a plain View for the listener, then cast
    // into the typed field.
    View view;
    target.edGrade = Utils.findRequiredViewAsType(source, R.id.edGrade, "field 'edGrade'", EditText.class);
    target.spYears = Utils.findRequiredViewAsType(source, R.id.spYears, "field 'spYears'", Spinner.class);
    // The Required lookups fail with a message naming the field when an id is missing or has
    // another type, so a layout change shows up at bind time and not later as a null field.
    view = Utils.findRequiredView(source, R.id.btnAdabi, "field 'btnAdabi' and method 'onBtnAdabiClicked'");
    target.btnAdabi = Utils.castView(view, R.id.btnAdabi, "field 'btnAdabi'", Button.class);
    btnAdabiView = view;
    // Debouncing ignores further clicks until the main thread has handled the first, so a double
    // tap opens one DisplayActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAdabiClicked();
      }
    });
    target.spView = Utils.findRequiredViewAsType(source, R.id.spView, "field 'spView'", SpinKitView.class);
    target.lnWelcome = Utils.findRequiredViewAsType(source, R.id.lnWelcome, "field 'lnWelcome'", LinearLayout.class);
    target.lnData = Utils.findRequiredViewAsType(source, R.id.lnData, "field 'lnData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAlom, "field 'btnAlom' and method 'onBtnAlomClicked'");
    target.btnAlom = Utils.castView(view, R.id.btnAlom, "field 'btnAlom'", Button.class);
    btnAlomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAlomClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRyadah, "field 'btnRyadah' and method 'onBtnRyadahClicked'");
    target.btnRyadah = Utils.castView(view, R.id.btnRyadah, "field 'btnRyadah'", Button.class);
    btnRyadahView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRyadahClicked();
      }
    });
    // adView and spView are only stored; no click handler is bound to them.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.edPecentage = Utils.findRequiredViewAsType(source, R.id.edPecentage, "field 'edPecentage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnShowEghtrab, "field 'btnShowEghtrab' and method 'onbtnShowEghtrabClicked'");
    target.btnShowEghtrab = Utils.castView(view, R.id.btnShowEghtrab, "field 'btnShowEghtrab'", Button.class);
    btnShowEghtrabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbtnShowEghtrabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTansikFani, "field 'btnTansikFani' and method 'onViewClicked'");
    target.btnTansikFani = Utils.castView(view, R.id.btnTansikFani, "field 'btnTansikFani'", Button.class);
    btnTansikFaniView = view;
    // onViewClicked is the handler for the Fani button and opens FaniActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Home target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edGrade = null;
    target.spYears = null;
    target.btnAdabi = null;
    target.spView = null;
    target.lnWelcome = null;
    target.lnData = null;
    target.btnAlom = null;
    target.btnRyadah = null;
    target.adView = null;
    target.edPecentage = null;
    target.btnShowEghtrab = null;
    target.btnTansikFani = null;

    // Listeners are removed after the activity fields are nulled; the private button fields still
    // hold the views, which is why they are kept.
    btnAdabiView.setOnClickListener(null);
    btnAdabiView = null;
    btnAlomView.setOnClickListener(null);
    btnAlomView = null;
    btnRyadahView.setOnClickListener(null);
    btnRyadahView = null;
    btnShowEghtrabView.setOnClickListener(null);
    btnShowEghtrabView = null;
    btnTansikFaniView.setOnClickListener(null);
    btnTansikFaniView = null;
  }
}
