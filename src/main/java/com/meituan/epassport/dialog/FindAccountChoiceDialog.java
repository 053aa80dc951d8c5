/*
 * Dialog with a two-row list for account recovery. Tapping a row starts the matching SDK flow,
 * notifies the plugin callback if one is registered, and dismisses the dialog. show2 is the entry
 * point and keeps a single copy on screen by replacing any fragment under the same tag.
 */
package com.meituan.epassport.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.R;
import com.meituan.epassport.base.BaseDialogFragment;
import com.meituan.epassport.plugins.callbacks.PluginRegistry;

import java.util.Arrays;

public class FindAccountChoiceDialog extends BaseDialogFragment {

    /**
     * Row order matters: positions 0 and 1 in onItemClick map to these entries in this order.
     */
    private String[] accountChoices = { "忘记密码", "忘记账号和密码" };

    public static void show2(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        // The old dialog is removed in the same transaction that shows the new one, so repeated
        // calls do not stack two copies.
        Fragment prev = manager.findFragmentByTag("dialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        FindAccountChoiceDialog alertDialogFragment =
                newInstance("dialogFragment");
        alertDialogFragment.show(ft, "dialogFragment");
    }

    public static FindAccountChoiceDialog newInstance(String message) {
        FindAccountChoiceDialog dialogFragment = new FindAccountChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.biz_find_account_choice_dialog, null);
        ListView listView = (ListView) dialogView.findViewById(R.id.biz_find_account_listview);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(),
                R.layout.biz_find_account_item, Arrays.asList(accountChoices));

        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The SDK flow runs first and the plugin is told afterwards; a missing plugin
                // callback is skipped.
                if (position == 0) {
                    EPassportSDK.getInstance().forgetAccount(getActivity());
                    if (PluginRegistry.getInstance().getPluginCallback() != null) {
                        PluginRegistry.getInstance().getPluginCallback().onForgetAccount(getActivity());
                    }
                }
                if (position == 1) {
                    EPassportSDK.getInstance().forgetAccAndPwd(getActivity());
                    if (PluginRegistry.getInstance().getPluginCallback() != null) {
                        PluginRegistry.getInstance().getPluginCallback().onForgetAccAndPwd(getActivity());
                    }
                }
                // This runs after either branch, so the dialog closes on every row tap; allowing
                // state loss keeps it from throwing if the activity has already saved its state.
                dismissAllowingStateLoss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        // The list view is the whole content; the dialog has no title or buttons of its own.
        return builder.create();
    }
}
