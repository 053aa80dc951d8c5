/*
 * Fills a list widget with one row per AccInfo.Account; each row shows the login and, for some
 * accounts, a formatted part_key line. Rows are inflated once and then reused, and a ViewHolder
 * kept in the view's tag avoids repeating the findViewById lookups on every bind.
 */
package com.meituan.epassport.modules.password.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.epassport.R;
import com.meituan.epassport.modules.password.model.AccInfo;

import java.util.List;

public class AccountListAdapter extends BaseAdapter {
    /**
     * Null until setAccounts is called; getCount treats null as zero rows.
     */
    List<AccInfo.Account> accounts;

    /**
     * Keeps the given list itself and does not call notifyDataSetChanged, so the caller must do
     * that for the widget to redraw.
     */
    public void setAccounts(List<AccInfo.Account> accounts) {
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return this.accounts == null ? 0 : this.accounts.size();
    }

    @Override
    public Object getItem(int pos) {
        // Expects pos to be below getCount; with a null list this throws.
        return this.accounts.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return (long)pos;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A null view means there is no recycled row, so one is inflated and its holder is
        // attached to it. A non-null view already carries its holder from an earlier inflation.
        if(view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.biz_pass_word_account_item, parent, false);
            AccountListAdapter.ViewHolder holder = new AccountListAdapter.ViewHolder(view);
            view.setTag(holder);
        }

        AccountListAdapter.ViewHolder holder1 = (AccountListAdapter.ViewHolder)view.getTag();
        holder1.accountText.setText(this.accounts.get(position).login);
        String partKey = this.accounts.get(position).part_key;
        // The number line shows a number only for a part_key that is neither empty nor "0"; otherwise it is cleared.
        if(!TextUtils.isEmpty(partKey) && !"0".equals(partKey)) {
            holder1.accountNum.setText(String.format(view.getContext().getString(R.string.biz_pw_acc_list), new Object[]{partKey}));
        } else {
            // Clearing is required because a reused row would otherwise still show the number of
            // the account it displayed before.
            holder1.accountNum.setText("");
        }

        return view;
    }

    private class ViewHolder {
        public TextView accountText;
        public TextView accountNum;

        public ViewHolder(View accountView) {
            this.accountText = (TextView)accountView.findViewById(R.id.account_text);
            this.accountNum = (TextView)accountView.findViewById(R.id.account_num);
        }
    }
}
