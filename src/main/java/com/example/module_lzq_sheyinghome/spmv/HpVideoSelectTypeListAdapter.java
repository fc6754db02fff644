/*
 * Renders the rate labels as a row and highlights only the label whose layout position equals the
 * public position field. The activity sets that field on tap, then refreshes the whole list; the
 * other labels get the alternative background and blue text.
 */
package com.example.module_lzq_sheyinghome.spmv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_lzq_sheyinghome.R;

public class HpVideoSelectTypeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HpVideoSelectTypeListAdapter() {
        super(R.layout.item_hp_video_select_type_list);
    }
    /**
     * Starts at 0, so the first label is selected initially.
     */
    public int position = 0;
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_chunk_title, item);
        if (position==helper.getLayoutPosition()){
            helper.setBackgroundResource(R.id.item_chunk_ll, R.drawable.hp_ji_video_yuanjiao_3);
            helper.setTextColor(R.id.item_chunk_title,0xFFFFFFFF);
        }else {
            helper.setBackgroundResource(R.id.item_chunk_ll, R.drawable.hp_ji_video_yuanjiao_3_1);
            helper.setTextColor(R.id.item_chunk_title,0xFF3A9DF6);
        }
    }
}
