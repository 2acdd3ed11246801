package cz.jalmevel.et_kutils.widgetBase.widgets;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cz.jalmevel.et_kutils.R;
import kotlin.jvm.functions.Function1;

/**
 * A text field with a hint. What the user types is kept in {@link #getTextValue()}, checked by the
 * validator (which gives an error message, or null when the text is fine; the message is shown
 * under the field) and reported to the delegate. A clickable field takes no typing: a tap runs
 * the click listener instead (to pick a date, say).
 */
public class EditTextWidget extends MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder> {

    @Nullable private String hint;
    @Nullable private String textValue;
    @Nullable private String error;
    private boolean editable = true;
    private boolean clickable = false;
    private boolean required = false;
    @Nullable private String buttonClickText;
    @Nullable private IEditTextDelegate textChangedDelegate;
    @Nullable private Function1<? super String, String> validator;
    private int inputTypeEditText = InputType.TYPE_CLASS_TEXT;
    @Nullable private Integer imeOptionsEditText;

    /**
     * The watcher of the field this widget last bound. It is kept so that rebinding and recycling
     * can remove it.
     */
    @Nullable private TextWatcher watcher;

    @Override
    public int getViewLayoutId() {
        return R.layout.et_widget_edit_text;
    }

    @Override
    public void bind(@NonNull MyDynamicWidget.DynamicViewHolder holder) {
        TextInputLayout layout = holder.itemView.findViewById(R.id.textInputLayout);
        TextInputEditText editText = holder.itemView.findViewById(R.id.textInputEditText);
        View button = holder.itemView.findViewById(R.id.button);

        // The row's click listener is the field's: the row itself takes no clicks.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setClickable(false);
        holder.itemView.setForeground(null);

        // The text is set before the watcher is attached, so binding reports no change.
        if (watcher != null) editText.removeTextChangedListener(watcher);
        editText.setInputType(inputTypeEditText);
        // Only set when given; otherwise the field keeps its current options.
        if (imeOptionsEditText != null) editText.setImeOptions(imeOptionsEditText);
        // Restores the typed text from textValue when the row is rebound.
        editText.setText(textValue);
        // Example: the hint "Name" on a required field shows as "Name *".
        layout.setHint(required && hint != null ? hint + " *" : hint);
        // Shows the error kept from the last check as it is.
        layout.setError(error);
        layout.setEnabled(editable);

        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept in the widget, so the text survives the row being recycled.
                textValue = s.toString();
                error = validator != null ? validator.invoke(textValue) : null;
                // An error of only spaces counts as valid and is not shown.
                boolean valid = error == null || error.trim().isEmpty();
                layout.setError(valid ? null : error);
                if (textChangedDelegate != null) textChangedDelegate.afterTextChanged(textValue, valid);
            }
        };
        editText.addTextChangedListener(watcher);

        // A clickable field shows the button, which gets the click listener. Otherwise the button
        // is gone and has no listener.
        button.setVisibility(clickable ? View.VISIBLE : View.GONE);
        button.setOnClickListener(clickable ? getOnClickListener() : null);
        button.setContentDescription(buttonClickText);
    }

    @Override
    public void onViewRecycled(@NonNull MyDynamicWidget.DynamicViewHolder holder) {
        // Stops a recycled field, reused for another row, from writing its text into this widget.
        if (watcher != null) {
            TextInputEditText editText = holder.itemView.findViewById(R.id.textInputEditText);
            editText.removeTextChangedListener(watcher);
            watcher = null;
        }
    }

    @Nullable public String getHint() { return hint; }
    public void setHint(@Nullable String hint) { this.hint = hint; }

    @Nullable public String getTextValue() { return textValue; }
    public void setTextValue(@Nullable String textValue) { this.textValue = textValue; }

    public boolean getEditable() { return editable; }
    public void setEditable(boolean editable) { this.editable = editable; }

    public boolean getClickable() { return clickable; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public boolean isClickable() { return clickable; }

    /** A required field's hint ends with " *". */
    public boolean getRequired() { return required; }
    public void setRequired(boolean required) { this.required = required; }

    /** What a screen reader says for the button of a clickable field. */
    @Nullable public String getButtonClickText() { return buttonClickText; }
    public void setButtonClickText(@Nullable String buttonClickText) { this.buttonClickText = buttonClickText; }

    @Nullable public IEditTextDelegate getTextChangedDelegate() { return textChangedDelegate; }
    public void setTextChangedDelegate(@Nullable IEditTextDelegate textChangedDelegate) { this.textChangedDelegate = textChangedDelegate; }

    @Nullable public Function1<? super String, String> getValidator() { return validator; }
    public void setValidator(@Nullable Function1<? super String, String> validator) { this.validator = validator; }

    public int getInputTypeEditText() { return inputTypeEditText; }
    public void setInputTypeEditText(int inputTypeEditText) { this.inputTypeEditText = inputTypeEditText; }

    @Nullable public Integer getImeOptionsEditText() { return imeOptionsEditText; }
    public void setImeOptionsEditText(@Nullable Integer imeOptionsEditText) { this.imeOptionsEditText = imeOptionsEditText; }
}
