/*
 * Shows a closable dialog listing each Domain from the manager, one row per Domain with its name,
 * an auto-complete field suggesting its mapping addresses with the current target as hint, and a
 * confirm button. Confirming a non-empty entry passes it to DomainManager.saveDomain, which stores
 * it and updates the Domain, and then locks that row. show must be called on the UI thread.
 */
package com.sankuai.erp.platform.component.dev;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sankuai.erp.platform.R;

/**
 * 域名批量映射弹框
 *
 */
public class DomainDialog {

    @UiThread
    public static void show(Context context, DomainManager manager) {
        DomainAdapter adapter = new DomainAdapter(context, manager);
        // The rows are taken from the manager's list when the dialog opens, so Domains registered
        // later appear only after it is opened again.
        adapter.addAll(manager.getDomains());

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.platform_domain_title)
                .setNegativeButton(R.string.platform_domain_close, null)
                .setAdapter(adapter, null)
                .show();
    }

    private static class DomainAdapter extends ArrayAdapter<Domain> {

        private DomainManager manager;

        public DomainAdapter(Context context, DomainManager manager) {
            // Rows never use this layout, because getView inflates its own item layout.
            super(context, R.layout.platform_debug_domain);
            this.manager = manager;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View view;
            final ViewHolder holder;

            // Recycled rows reuse the ViewHolder kept in the view tag, so the widgets are looked
            // up only once per row view.
            if (convertView == null) {
                view = View.inflate(parent.getContext(), R.layout.platform_debug_domain_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            if (position < getCount()) {
                final Domain domain = getItem(position);
                if (domain == null) {
                    return view;
                }

                holder.nameView.setText(domain.getDomainName());
                holder.mappingView.setHint(domain.getDefaultValue());
                // Suggestions are rebuilt only when the field has none or was last bound to
                // another Domain, compared by reference. A row redrawn for the same Domain
                // therefore keeps the disabled state it got after confirming.
                if (holder.mappingView.getAdapter() == null || holder.mappingView.getTag() != domain) {
                    // A row taken over from another domain starts enabled again.
                    holder.mappingView.setEnabled(true);
                    holder.confirmButton.setEnabled(true);
                    ArrayAdapter<String> adapter =
                            new ArrayAdapter<>(parent.getContext(), android.R.layout.simple_spinner_item, domain.getMappingList());
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    holder.mappingView.setAdapter(adapter);
                    holder.mappingView.setTag(domain);
                }
                // The listener is set on every bind; returning false lets the field still take
                // focus and place the cursor after the dropdown opens.
                holder.mappingView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        holder.mappingView.showDropDown();
                        return false;
                    }
                });
                // The listener is replaced on every bind so that it captures the Domain currently
                // shown in this row.
                holder.confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String domainName = holder.mappingView.getText().toString();
                        // Empty input is ignored. A typed address becomes the hint, is saved under
                        // the Domain's key and is cleared from the field, and then the field and
                        // button are disabled.
                        if (!TextUtils.isEmpty(domainName)) {
                            holder.mappingView.setHint(domainName);
                            manager.saveDomain(domain.getSpKey(), domainName);
                            // Clearing the text lets the new hint show as the current target.
                            holder.mappingView.setText(null);
                            holder.mappingView.setEnabled(false);
                            holder.confirmButton.setEnabled(false);
                        }
                    }
                });
            }

            return view;
        }
    }

    private static class ViewHolder {
        public TextView nameView;

        public AutoCompleteTextView mappingView;

        public Button confirmButton;

        public ViewHolder(View view) {
            // The casts assume these ids in the item layout belong to widgets of these types.
            this.nameView = (TextView) ButterKnife.findById(view, R.id.domain_name);
            this.mappingView = (AutoCompleteTextView) ButterKnife.findById(view, R.id.domain_mapping_auto_text);
            this.confirmButton = (Button) ButterKnife.findById(view, R.id.domain_change_confirm);
        }
    }
}
