/*
 * Binds the text input, three image views and the button text of DialogueActivity to the
 * activity's fields and nulls them in unbind. No click listeners are attached, so the only
 * reference this binding holds to the activity is the stored target.
 */
package cn.renberel.app.databkbk.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.renberel.app.R;

public class DialogueActivity_ViewBinding implements Unbinder {
    private DialogueActivity target;

    @UiThread
    public DialogueActivity_ViewBinding(DialogueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogueActivity_ViewBinding(DialogueActivity target, View source) {
        this.target = target;

        // mEtDialogue is bound as EditText; if the layout declares a different view class for
        // et_dialogue, the lookup throws with this field description.
        target.mEtDialogue = Utils.findRequiredViewAsType(source, R.id.et_dialogue, "field 'mEtDialogue'", EditText.class);
        target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
        target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
        target.mTvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'mTvBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogueActivity target = this.target;
        // A second unbind throws rather than repeating the resets, because the first call nulled
        // the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtDialogue = null;
        target.mIvPhoto = null;
        target.mIvPic = null;
        target.mIvCard = null;
        target.mTvBtn = null;
    }
}
