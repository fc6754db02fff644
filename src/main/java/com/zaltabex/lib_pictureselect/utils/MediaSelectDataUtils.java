package com.zaltabex.lib_pictureselect.utils;

import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's shared lists: the network pictures on show and the picks, in the order picked.
 */
public class MediaSelectDataUtils {

    public static List<SelectMediaEntity> imageSelectMediaEntityList = new ArrayList<>();

    public static List<SelectMediaEntity> selectMediaEntityList = new ArrayList<>();
}
