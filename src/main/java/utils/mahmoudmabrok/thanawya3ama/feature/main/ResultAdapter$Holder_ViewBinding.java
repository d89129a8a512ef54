/*
 * Fills a row holder's name and score text fields from the row view by id, and nulls them on
 * unbind; both views are required and must be TextViews. After unbind, target is null, so a second
 * call throws IllegalStateException.
 */
package utils.mahmoudmabrok.thanawya3ama.feature.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import utils.mahmoudmabrok.thanawya3ama.R;

public class ResultAdapter$Holder_ViewBinding implements Unbinder {
  private ResultAdapter.Holder target;

  @UiThread
  public ResultAdapter$Holder_ViewBinding(ResultAdapter.Holder target, View source) {
    this.target = target;

    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecord = null;
    target.tvResult = null;
  }
}
