/*
 * Shows an error or empty-state panel with a title, a description, an optional image and an
 * optional action button. Their values are read from XML attributes in the constructor and applied
 * once in init(). The layout is inflated into this RelativeLayout. The button's clicks are
 * forwarded to a listener that may be set any time after construction. Only the title and
 * description have setters afterward. Icon, button visibility and button text are set only in
 * init().
 */
package com.dorvevo.common.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvevo.lib_jtkj_common.R;

/**
 *  错误提示View
 */

public class ErrorTipsView extends RelativeLayout {

    private String tipsTitle = "";
    private String tipsDesc = "";
    private String btnName = "";
    private TextView tvTipsTitle;
    private TextView tvTipsDesc;
    private TextView btnAction;

    private boolean isShowIcon = false;
    private boolean isShowButton = true;
    private int imgId = R.mipmap.module_template_bg_networkerror_01;
    private View.OnClickListener onClickListener;

    private ImageView noDataImg;
    private View contentView;
    private Context mContext;

    public ErrorTipsView(Context context) {
        this(context, null);
    }

    public ErrorTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before init(), which applies them. getString returns null for unset
     * attributes, so the string fields may become null despite their empty defaults.
     */
    public ErrorTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ErrorTipsView);
        tipsTitle = ta.getString(R.styleable.ErrorTipsView_et_tips_title);
        tipsDesc = ta.getString(R.styleable.ErrorTipsView_et_tips_desc);
        btnName = ta.getString(R.styleable.ErrorTipsView_et_tips_btn_name);
        isShowIcon = ta.getBoolean(R.styleable.ErrorTipsView_et_show_img, false);
        isShowButton = ta.getBoolean(R.styleable.ErrorTipsView_et_show_button, true);
        imgId = ta.getResourceId(R.styleable.ErrorTipsView_et_tips_img_src, R.mipmap.module_template_bg_networkerror_01);
        // Recycled only after every value is read, since the TypedArray must not be used
        // afterward.
        ta.recycle();
        init();
    }

    private void init() {
        // Passing this as root attaches the layout to this view, and inflate then returns the
        // root, so contentView is this view itself.
        contentView = View.inflate(mContext, R.layout.module_template_no_content_tip_view_layout, this);
        btnAction = (TextView) contentView.findViewById(R.id.btnAction);
        tvTipsTitle = (TextView) contentView.findViewById(R.id.tvTipsTitle);
        tvTipsDesc = (TextView) contentView.findViewById(R.id.tvTipsContent);
        noDataImg = contentView.findViewById(R.id.noDataImg);
        // A null or empty title both fall back to empty text.
        if (!TextUtils.isEmpty(tipsTitle)) {
            tvTipsTitle.setText(tipsTitle);
        } else {
            tvTipsTitle.setText("");
        }
        if (!TextUtils.isEmpty(tipsDesc)) {
            tvTipsDesc.setText(tipsDesc);
        } else {
            tvTipsDesc.setText("");
        }
        if(isShowIcon){
            noDataImg.setVisibility(VISIBLE);
            // The image resource is applied only when shown. Otherwise GONE hides the image and
            // frees its space.
            noDataImg.setImageResource(imgId);
        } else {
            noDataImg.setVisibility(GONE);
        }
        if(isShowButton){
            btnAction.setVisibility(VISIBLE);
        } else {
            btnAction.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(btnName)) {
            btnAction.setText(btnName);
        } else {
            btnAction.setText("");
        }
        // The wrapper reads onClickListener at click time, so a listener set later still takes
        // effect. With none set, clicks do nothing.
        btnAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    onClickListener.onClick(v);
                }
            }
        });

    }

    public void setActionListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setTvTipsTitle(String content){
        // This view is assigned in init() during construction, so it is null only if the layout
        // lacks the matching id.
        if(tvTipsTitle != null){
            tvTipsTitle.setText(content);
        }
    }

    public void setTvTipsDesc(String content){
        if(tvTipsDesc != null){
            tvTipsDesc.setText(content);
        }
    }


}
