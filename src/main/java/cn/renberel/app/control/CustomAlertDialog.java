/*
 * A reusable confirmation dialog built from one layout; its views are looked up once in the
 * constructor and then shown or hidden for each use. Callers reset() it, fill in a title, a
 * message, an optional custom body or list and up to two buttons through chained setters, then
 * show it; short names such as title or positiveButton just forward. Every setter returns the same
 * instance, so content set earlier stays until reset clears it. Showing any button also shows the
 * button bar.
 */
package cn.renberel.app.control;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.renberel.app.R;

/**
 * The confirmation dialog each BaseActivity keeps at hand (mCustomAlertDialog): a title, an
 * optional input line (enableEditText) and two buttons; a button with no listener just closes it.
 */
public class CustomAlertDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final ViewGroup customContainer;
    private final View buttonBar;
    private final EditText editText;
    private final TextView negativeView;
    private final TextView positiveView;

    /**
     * Assumes dialog_custom_alert holds every id looked up here; the fields are final, so all
     * later methods work on these same views.
     */
    public CustomAlertDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_custom_alert);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        messageView = (TextView) findViewById(R.id.tv_dialog_message);
        customContainer = (ViewGroup) findViewById(R.id.fl_dialog_custom);
        buttonBar = findViewById(R.id.ll_dialog_buttons);
        editText = (EditText) findViewById(R.id.et_dialog_input);
        negativeView = (TextView) findViewById(R.id.tv_dialog_negative);
        positiveView = (TextView) findViewById(R.id.tv_dialog_positive);
    }

    /** Clears what an earlier use set: title, message, custom view, input line, buttons. */
    public CustomAlertDialog reset() {
        // Hides every optional part and makes the dialog cancelable again, so content from the
        // previous caller does not carry into the next use.
        titleView.setText("");
        messageView.setText("");
        messageView.setVisibility(View.GONE);
        customContainer.removeAllViews();
        customContainer.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        negativeView.setVisibility(View.GONE);
        positiveView.setVisibility(View.GONE);
        buttonBar.setVisibility(View.GONE);
        setCancelable(true);
        return this;
    }

    public CustomAlertDialog setMessageText(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    /** Shows the view in the dialog's body, with or without the button bar. */
    public CustomAlertDialog setCustomView(View view, boolean showButtons) {
        // Removing first keeps at most one custom view in the body. Passing showButtons false
        // hides the bar even if buttons were set earlier, and a button set afterwards shows it
        // again.
        customContainer.removeAllViews();
        customContainer.addView(view);
        customContainer.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        return this;
    }

    public CustomAlertDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /** Shows the input line. */
    public void enableEditText() {
        editText.setVisibility(View.VISIBLE);
    }

    public EditText getEditText() {
        return editText;
    }

    /** The chained form LoginGuard writes: builder().title(..).message(..).positiveButton(..). */
    public CustomAlertDialog builder() {
        return this;
    }

    public CustomAlertDialog title(String title) {
        return setTitleText(title);
    }

    public CustomAlertDialog message(String message) {
        return setMessageText(message);
    }

    /** Too few points: the offer to become a VIP member. */
    public CustomAlertDialog upgradeMessage() {
        // Sets only the texts; the caller must still add the buttons.
        return title(getContext().getString(R.string.upgrade_title)).message(getContext().getString(R.string.upgrade_message));
    }

    public CustomAlertDialog positiveButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public CustomAlertDialog negativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public CustomAlertDialog setTitleText(String title) {
        titleView.setText(title);
        return this;
    }

    public CustomAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(negativeView, text, listener);
    }

    public CustomAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(positiveView, text, listener);
    }

    /**
     * A given listener replaces the default close, so the dialog stays open unless that listener
     * dismisses it; with a null listener the button just closes the dialog.
     */
    private CustomAlertDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        return this;
    }

    public CustomAlertDialog setListTitle(String title) {
        return setTitleText(title);
    }

    /** A list in the body: a tapped row is reported, then the dialog closes. */
    public CustomAlertDialog setItems(String[] items, final android.widget.AdapterView.OnItemClickListener listener) {
        android.widget.ListView list = new android.widget.ListView(getContext());
        list.setAdapter(new android.widget.ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items));
        // The listener runs before dismiss and must be non-null, since it is called without a
        // check.
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.onItemClick(parent, view, position, id);
            dismiss();
        });
        return setCustomView(list, false);
    }
}
