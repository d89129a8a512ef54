/*
 * Connects DisplayActivity's list, search box and ad fields to views found by id, and clears them
 * again on unbind. Lookups start from the window's decor view unless another root is given. Each
 * id is required and must match the field's type, or construction fails. unbind works once and
 * throws if it is called again.
 */
package utils.mahmoudmabrok.thanawya3ama.feature.main;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import utils.mahmoudmabrok.thanawya3ama.R;

public class DisplayActivity_ViewBinding implements Unbinder {
  private DisplayActivity target;

  @UiThread
  public DisplayActivity_ViewBinding(DisplayActivity target) {
    // The decor view is the window's root, so every view set by setContentView lies under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisplayActivity_ViewBinding(DisplayActivity target, View source) {
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rvMain, "field 'rvMain'", RecyclerView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.edSearch = null;
    target.adView = null;
  }
}
