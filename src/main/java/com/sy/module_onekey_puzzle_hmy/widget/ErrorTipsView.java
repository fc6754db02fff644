/*
 * Shows an empty or error state made of an optional image, a title, a description and an optional
 * action button, configured from XML attributes. The three-argument constructor reads the styled
 * attributes into fields, recycles the array and then calls `init`. `init` inflates the layout
 * into this view, applies those fields once and wires the button to a listener that can be
 * supplied later through `setActionListener`. The two setters change the texts after construction.
 */
package com.sy.module_onekey_puzzle_hmy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sy.module_onekey_puzzle_hmy.R;

public class ErrorTipsView extends RelativeLayout {

    private View contentView;
    private TextView btnAction;
    private TextView tvTipsTitle;
    private TextView tvTipsDesc;
    private ImageView noDataImg;
    private String tipsTitle = "";
    private String tipsDesc = "";
    private String btnName = "";
    private boolean isShowIcon = false;
    private boolean isShowButton = true;
    /**
     * Overwritten in the constructor, where the same drawable is the fallback when et_tips_img_src
     * is not set.
     */
    private int imgId = R.mipmap.module_onekey_puzzle_bg_networkerror_01;
    private OnClickListener onClickListener;
    private Context mContext;

    public ErrorTipsView(Context context) {
        this(context, null);
    }

    public ErrorTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // A string attribute not set in XML comes back null, and `init` shows null or empty values
        // as an empty text.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ErrorTipsView);
        tipsTitle = ta.getString(R.styleable.ErrorTipsView_et_tips_title);
        tipsDesc = ta.getString(R.styleable.ErrorTipsView_et_tips_desc);
        btnName = ta.getString(R.styleable.ErrorTipsView_et_tips_btn_name);
        isShowIcon = ta.getBoolean(R.styleable.ErrorTipsView_et_show_img, false);
        isShowButton = ta.getBoolean(R.styleable.ErrorTipsView_et_show_button, true);
        imgId = ta.getResourceId(R.styleable.ErrorTipsView_et_tips_img_src, R.mipmap.module_onekey_puzzle_bg_networkerror_01);
        // The fields must be read before the array is recycled and before `init`, because `init`
        // applies them.
        ta.recycle();
        init();
    }

    private void init() {
        // With a non-null root, `View.inflate` attaches the layout to this view and returns this
        // view, so the lookups below search this view's children.
        contentView = View.inflate(mContext, R.layout.module_onekey_puzzle_empty , this);
        btnAction = contentView.findViewById(R.id.btnAction);
        tvTipsTitle = contentView.findViewById(R.id.tvTipsTitle);
        tvTipsDesc = contentView.findViewById(R.id.tvTipsContent);
        noDataImg = contentView.findViewById(R.id.noDataImg);
        //tips标题
        if (!TextUtils.isEmpty(tipsTitle)) {
            tvTipsTitle.setText(tipsTitle);
        }else{
            tvTipsTitle.setText("");
        }
        //tips内容
        if (!TextUtils.isEmpty(tipsDesc)) {
            tvTipsDesc.setText(tipsDesc);
        }else{
            tvTipsDesc.setText("");
        }
        // 显示图标
        if(isShowIcon){
            noDataImg.setVisibility(VISIBLE);
            noDataImg.setImageResource(imgId);
        }else{
            noDataImg.setVisibility(GONE);
        }
        // 显示按钮
        if(isShowButton){
            btnAction.setVisibility(VISIBLE);
        }else{
            btnAction.setVisibility(GONE);
        }
        // 按钮名称
        if (!TextUtils.isEmpty(btnName)) {
            btnAction.setText(btnName);
        }else{
            btnAction.setText("");
        }
        // The listener field is read at click time, so `setActionListener` may be called after
        // construction; with no listener set, clicks do nothing.
        btnAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * 设置监听事件
     */
    public void setActionListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 设置tips标题
     */
    public void setTvTipsTitle(String content){
        if(tvTipsTitle != null){
            tvTipsTitle.setText(content);
        }
    }

    /**
     * 设置tips内容
     */
    public void setTvTipsDesc(String content){
        if(tvTipsDesc != null){
            tvTipsDesc.setText(content);
        }
    }
}
