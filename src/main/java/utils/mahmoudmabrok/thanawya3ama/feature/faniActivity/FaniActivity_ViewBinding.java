/*
 * Connects a FaniActivity to its layout. The constructor looks up each view id under a root view,
 * stores it in the matching activity field and routes clicks on the show-result button to
 * onViewClicked. unbind undoes this once, nulling the activity's fields and removing the click
 * listener.
 */
package utils.mahmoudmabrok.thanawya3ama.feature.faniActivity;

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

import utils.mahmoudmabrok.thanawya3ama.R;

public class FaniActivity_ViewBinding implements Unbinder {
  private FaniActivity target;

  private View btnShowResView;

  @UiThread
  public FaniActivity_ViewBinding(FaniActivity target) {
    // Uses the window's decor view as the root, so it finds the views only after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaniActivity_ViewBinding(final FaniActivity target, View source) {
    this.target = target;

    View view;
    target.edGrade = Utils.findRequiredViewAsType(source, R.id.edGrade, "field 'edGrade'", EditText.class);
    target.edPecentage = Utils.findRequiredViewAsType(source, R.id.edPecentage, "field 'edPecentage'", EditText.class);
    target.spYears = Utils.findRequiredViewAsType(source, R.id.spYears, "field 'spYears'", Spinner.class);
    target.spSet = Utils.findRequiredViewAsType(source, R.id.spSet, "field 'spSet'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnShowRes, "field 'btnShowRes' and method 'onViewClicked'");
    target.btnShowRes = Utils.castView(view, R.id.btnShowRes, "field 'btnShowRes'", Button.class);
    // The button is kept here because unbind needs the view to detach its listener after the
    // activity field is nulled.
    btnShowResView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap opens DisplayActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lnData = Utils.findRequiredViewAsType(source, R.id.lnData, "field 'lnData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaniActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edGrade = null;
    target.edPecentage = null;
    target.spYears = null;
    target.spSet = null;
    target.btnShowRes = null;
    target.lnData = null;

    btnShowResView.setOnClickListener(null);
    btnShowResView = null;
  }
}
