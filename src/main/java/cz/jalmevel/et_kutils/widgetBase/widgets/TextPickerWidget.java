/*
 * Holds a titled choice of key and shows it as one list row. bind writes the title and the text
 * mapped to the selected key, and a tap on the value opens a dialog that lists every text in the
 * map. The dialog's labels and its keys both come from the same map in iteration order, so the
 * tapped position picks the matching key. Choosing a label stores its key, writes the label
 * straight into the value view and then calls the callback, with no rebind.
 */
package cz.jalmevel.et_kutils.widgetBase.widgets;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cz.jalmevel.et_kutils.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A titled choice from {@link #getTexts()} (keys mapped to the texts shown, in the map's order): a tap
 * offers the texts in a dialog, and the chosen key becomes {@link #getSelectedItem()} and goes to
 * {@link #getOnSelected()}. A hidden picker takes no room in the list.
 *
 * @param <K> the keys
 * @param <V> the texts shown for them
 */
public class TextPickerWidget<K, V> extends MyNoIdDynamicWidget<MyDynamicWidget.DynamicViewHolder> {

    @Nullable private String title;
    @NonNull private Map<K, V> texts = new TreeMap<>();
    @Nullable private K selectedItem;
    @Nullable private Function1<? super K, Unit> onSelected;
    /**
     * A hidden row gets zero height as well as GONE, so the list leaves no gap for it.
     */
    private boolean hidden = false;

    @Override
    public int getViewLayoutId() {
        return R.layout.et_widget_text_picker;
    }

    @Override
    public void bind(@NonNull MyDynamicWidget.DynamicViewHolder holder) {
        View view = holder.itemView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = hidden ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(lp);
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);

        ((TextView) view.findViewById(R.id.titleTextView)).setText(title);
        TextView valueTextView = view.findViewById(R.id.valueTextView);
        // A selected key that is missing from the map, or that maps to null, shows an empty value.
        V selectedText = selectedItem != null ? texts.get(selectedItem) : null;
        valueTextView.setText(selectedText != null ? selectedText.toString() : "");
        // The listener is set again on every bind, so a reused view opens this widget's choices
        // and not those of the widget it showed before.
        valueTextView.setOnClickListener(v -> showChoices(valueTextView));
    }

    private void showChoices(@NonNull TextView valueTextView) {
        // Keys and labels are copied here, so a change to the map while the dialog is open does
        // not shift the positions it offers.
        final List<K> keys = new ArrayList<>(texts.keySet());
        List<String> labels = new ArrayList<>();
        for (Map.Entry<K, V> entry : texts.entrySet()) labels.add(String.valueOf(entry.getValue()));
        new AlertDialog.Builder(valueTextView.getContext())
                .setTitle(title)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    K key = keys.get(which);
                    selectedItem = key;
                    valueTextView.setText(labels.get(which));
                    // The callback runs after selectedItem is updated, so it can read the new
                    // choice back from the widget.
                    if (onSelected != null) onSelected.invoke(key);
                })
                .show();
    }

    @Nullable public String getTitle() { return title; }
    public void setTitle(@Nullable String title) { this.title = title; }

    @NonNull public Map<K, V> getTexts() { return texts; }
    public void setTexts(@NonNull Map<K, V> texts) { this.texts = texts; }

    @Nullable public K getSelectedItem() { return selectedItem; }
    public void setSelectedItem(@Nullable K selectedItem) { this.selectedItem = selectedItem; }

    @Nullable public Function1<? super K, Unit> getOnSelected() { return onSelected; }
    public void setOnSelected(@Nullable Function1<? super K, Unit> onSelected) { this.onSelected = onSelected; }

    public boolean getHidden() { return hidden; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
}
