package com.example.module_lzq_xiangji.bean;

import com.ixlevel.moduleimageeditor.R;
import com.ixlevel.moduleimageeditor.constants.FilterConfig;
import com.ixlevel.moduleimageeditor.entity.FilterData;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the camera's filter list: its button icon, the sample shown when it is chosen, the
 * CGE filter config, its name and whether it is the chosen one.
 */
public class PhotoLjBean {
    public int btnRes;
    public int ytRes;
    public String filter;
    public String ljName;
    public boolean isSelect;

    public PhotoLjBean(int btnRes, int ytRes, String filter, String ljName) {
        this.btnRes = btnRes;
        this.ytRes = ytRes;
        this.filter = filter;
        this.ljName = ljName;
    }

    /** 原图 (no filter) first, then the portrait filters of the editor's catalogue; a new list each call. */
    public static List<PhotoLjBean> getPhotoLjData() {
        List<PhotoLjBean> list = new ArrayList<>();
        // The empty filter config means no filter; this entry starts chosen, and all others start
        // unchosen.
        list.add(new PhotoLjBean(R.mipmap.img_afilter_aportrait, R.mipmap.img_afilter_aportrait, "", "原图"));
        // The catalogue must have an entry for 人像; its filters keep the catalogue's order.
        for (FilterData data : FilterConfig.INSTANCE.getFilterMaps().get("人像")) {
            list.add(new PhotoLjBean(data.getResId(), data.getResId(), data.getFilterConfig(), data.getFilterName()));
        }
        list.get(0).isSelect = true;
        return list;
    }
}
