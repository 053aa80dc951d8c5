package com.sankuai.erp.waiter.printer.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.module.printer.R;

public class PrinterSettingsActivity extends BasePrinterActivity implements View.OnClickListener{
    private View mTitleBack;
    private TextView mTitleInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_printer_settings);
        initView();
        bindView();
        // The fragment is added only on first creation; on recreation the restored one is kept. Committing with state
        // loss allowed avoids an exception if the state has already been saved.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment,new PrinterSettingsFragment());
            transaction.commitAllowingStateLoss();
        }
    }

    private void initView() {
        mTitleBack = findViewById(R.id.title_back);
        mTitleInfo = (TextView) findViewById(R.id.title_info);
    }

    private void bindView() {
        mTitleBack.setOnClickListener(this);
        // The title uses the register title string, not a settings-specific one.
        mTitleInfo.setText(R.string.printer_register_title);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.title_back){
            finish();
        }
    }
}
