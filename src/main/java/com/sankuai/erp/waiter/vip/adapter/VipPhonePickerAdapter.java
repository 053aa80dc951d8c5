/*
 * List adapter with one row per VipPhonePickerItemVO, showing the card number, balance, card type,
 * name and level. Rows are inflated from w_item_vip_info once and then reused through a ViewHolder
 * stored in the view's tag, whose fields ButterKnife fills. The list passed in is kept as is, not
 * copied, so changes to it show once the adapter is notified.
 */
package com.sankuai.erp.waiter.vip.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.vip.entity.VipPhonePickerItemVO;

import java.util.ArrayList;
import java.util.List;

public class VipPhonePickerAdapter extends BaseAdapter {
    private List<VipPhonePickerItemVO> vipItems;

    public VipPhonePickerAdapter(@NonNull List<VipPhonePickerItemVO> list) {
        vipItems = list;
        // A null list is replaced with an empty one despite @NonNull, so getCount returns 0
        // instead of throwing.
        if (vipItems == null) {
            vipItems = new ArrayList<VipPhonePickerItemVO>();
        }
    }

    @Override
    public int getCount() {
        return vipItems.size();
    }

    public VipPhonePickerItemVO getVipItem(int position) {
        return vipItems.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getVipItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means layout params on the XML root are not applied.
            convertView = View.inflate(parent.getContext(), R.layout.w_item_vip_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VipPhonePickerItemVO vipPhonePickerItemVO = vipItems.get(position);
        // The raw card number is kept on the holder so code reading the holder can use it without
        // the display spaces.
        holder.cardNum = vipPhonePickerItemVO.getCardNum();
        setCardNumText(holder.mTvCardNum, holder.cardNum);

        holder.mTvBalance.setText(vipPhonePickerItemVO.getStoreMoney());
        holder.mTvEntityCard.setText(vipPhonePickerItemVO.getCardType());

        holder.mTvMumberName.setText(vipPhonePickerItemVO.getCustomerName());
        holder.mTvVipMunmberLev.setText(vipPhonePickerItemVO.getVipLevel());
        return convertView;
    }

    public static class ViewHolder {

        @BindView(R.id.tv_vip_card_num)
        public TextView mTvCardNum;
        @BindView(R.id.tv_balance)
        public TextView mTvBalance;//账户余额
        @BindView(R.id.tv_entity_card)
        public TextView mTvEntityCard;
        @BindView(R.id.tv_mumber_name)
        public TextView mTvMumberName;
        @BindView(R.id.tv_vip_mumber_level)
        public TextView mTvVipMunmberLev;

        public String cardNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // 卡号去掉空格后每 4 位插入一个空格
    private void setCardNumText(TextView textView, String num) {
        // Spaces are removed before regrouping, and a null number throws here.
        StringBuilder cardNumStr = new StringBuilder(num.replace(" ", ""));
        // Worked example: "12345678" has length 8, so count is 2, and the exact multiple of 4
        // makes it 1, giving "1234 5678" with no trailing space. "1234567890" has length 10, so
        // count stays 2, giving "1234 5678 90".
        int count = cardNumStr.length() / 4;
        if (cardNumStr.length() % 4 == 0) {
            count -= 1;
        }
        // Inserting from the highest offset downward keeps the lower offsets valid, because each
        // insert only shifts the characters after it.
        for (int i = count; i > 0; i--) {
            cardNumStr = cardNumStr.insert(i * 4, " ");
        }
        textView.setText(cardNumStr);
    }

}
