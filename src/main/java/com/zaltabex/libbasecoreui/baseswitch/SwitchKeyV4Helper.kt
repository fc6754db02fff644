/*
 * Keeps in-memory ad configuration lists and mode settings, and persists an app key and an ad
 * switch flag through MmkvUtils. map writes one ad id, plus appId and type, into a given
 * AdTypeConfig and forwards that id and type to AdV4Config and AdV4Type. calculateAll reads
 * adTypeConfigs, which must be filled first, and collapses it into one merged entry per type in
 * calculateAdTypeConfigs. The key-value helpers at the end work on their own and share no state
 * with the lists.
 */
package com.zaltabex.libbasecoreui.baseswitch

import com.zaltabex.libbasecoreui.data.adv4.AdV4Config
import com.zaltabex.libbasecoreui.data.adv4.AdV4Type
import com.zaltabex.libbasecoreui.data.entity.ad.AdModeConfig
import com.zaltabex.libbasecoreui.data.entity.ad.AdTypeConfig
import com.torvato.lib_base.utils.MmkvUtils

/**
 * desc   : 开关相关
 *
 */
object SwitchKeyV4Helper {

    @JvmStatic
    val adModeConfig: AdModeConfig // 具体模式配置
    /**
     * Output of calculateAll: one merged AdTypeConfig per distinct type, in the order each type
     * first appears in adTypeConfigs.
     */
    @JvmStatic
    val calculateAdTypeConfigs: MutableList<AdTypeConfig> //计算后的广告开关
    /**
     * Raw ad entries; several may share a type, and calculateAll merges them.
     */
    @JvmStatic
    val adTypeConfigs: MutableList<AdTypeConfig> //广告开关
    /**
     * Each constant's value equals its own name, and map matches funName against these values, so
     * callers must pass exactly these strings.
     */
    private const val openScreenId = "openScreenId"
    private const val newInsertHalfScreenId = "newInsertHalfScreenId"
    private const val newInsertFullScreenId = "newInsertFullScreenId"
    private const val IncentiveVideoId = "IncentiveVideoId"
    private const val imformationID = "imformationID"
    private const val bannerId = "bannerId"

    /**
     * The six accepted funName values in fixed order: open screen, full-screen insert, half-screen
     * insert, incentive video, information, banner.
     */
    @JvmStatic
    val ads = listOf(
        openScreenId,
        newInsertFullScreenId,
        newInsertHalfScreenId,
        IncentiveVideoId,
        imformationID,
        bannerId
    )

    /**
     * The three properties above are declared without initializers, so they are assigned here when
     * the object is first accessed.
     */
    init {
        adModeConfig = AdModeConfig()
        adTypeConfigs = mutableListOf()
        calculateAdTypeConfigs = mutableListOf()
    }

    @JvmStatic
    fun calculateAll() {
        //分类
        val sexList = mutableMapOf<Int, MutableList<AdTypeConfig>>()
        // Groups entries by type; mutableMapOf keeps insertion order, so the groups follow each
        // type's first appearance.
        for (obj in adTypeConfigs) {
            val sex = obj.type
            val list = sexList.getOrPut(sex) { mutableListOf() }
            list.add(obj)
        }
        //相同分类内合并
        var mcalculateAdTypeConfig: AdTypeConfig
        for ((k, v) in sexList) {
            mcalculateAdTypeConfig = AdTypeConfig()
            // Later entries override earlier ones field by field, but a blank value never replaces
            // one already taken, e.g. type 1 entries (appId a, bannerId blank) then (appId blank,
            // bannerId b) merge to appId a, bannerId b.
            for (adtype in v) {
                mcalculateAdTypeConfig.type = adtype.type
                if(adtype.appId.isNotBlank()){
                    mcalculateAdTypeConfig.appId = adtype.appId
                }
                if(adtype.openScreenId.isNotBlank()){
                    mcalculateAdTypeConfig.openScreenId = adtype.openScreenId
                }
                if(adtype.newInsertHalfScreenId.isNotBlank()){
                    mcalculateAdTypeConfig.newInsertHalfScreenId = adtype.newInsertHalfScreenId
                }
                if(adtype.newInsertFullScreenId.isNotBlank()){
                    mcalculateAdTypeConfig.newInsertFullScreenId = adtype.newInsertFullScreenId
                }
                if(adtype.bannerId.isNotBlank()){
                    mcalculateAdTypeConfig.bannerId = adtype.bannerId
                }
                if(adtype.imformationID.isNotBlank()){
                    mcalculateAdTypeConfig.imformationID = adtype.imformationID
                }
                if(adtype.incentiveVideoId.isNotBlank()){
                    mcalculateAdTypeConfig.incentiveVideoId = adtype.incentiveVideoId
                }
            }

            // Results are appended to calculateAdTypeConfigs as it stands, so each call adds
            // another set of merged entries after any already there.
            calculateAdTypeConfigs.add(mcalculateAdTypeConfig)
        }
    }

    /**
     * 单条广告配置映射
     */
    @JvmStatic
    fun map(
        adTypeConfig: AdTypeConfig,
        funName: String,
        id: String,
        appId: String,
        type: Int
    ): AdTypeConfig {
        // appId and type are written before funName is checked, so the object keeps them even when
        // funName is unknown and the method throws.
        adTypeConfig.appId = appId
        adTypeConfig.type = type
        // Each branch sets the one matching id field, stores the id and type through AdV4Config
        // and AdV4Type, and returns the same object that was passed in.
        when (funName) {
            openScreenId -> {
                adTypeConfig.openScreenId = id
                AdV4Config.setAdOpenScreenIdConfig(id)
                AdV4Type.setAdOpenScreenIdType(type)
                return adTypeConfig
            }

            newInsertHalfScreenId -> {
                adTypeConfig.newInsertHalfScreenId = id
                AdV4Config.setAdNewInsertHalfScreenIdConfig(id)
                AdV4Type.setAdNewInsertHalfScreenIdType(type)
                return adTypeConfig
            }

            newInsertFullScreenId -> {
                adTypeConfig.newInsertFullScreenId = id
                AdV4Config.setAdNewInsertFullScreenIdConfig(id)
                AdV4Type.setAdNewInsertFullScreenIdType(type)
                return adTypeConfig
            }
            IncentiveVideoId -> {
                adTypeConfig.incentiveVideoId = id
                AdV4Config.setAdIncentiveVideoIdConfig(id)
                AdV4Type.setAdIncentiveVideoIdType(type)
                return adTypeConfig
            }
            imformationID -> {
                adTypeConfig.imformationID = id
                AdV4Config.setAdImformationIDConfig(id)
                AdV4Type.setAdImformationIDType(type)
                return adTypeConfig
            }
            bannerId -> {
                adTypeConfig.bannerId = id
                AdV4Config.setAdBannerIdConfig(id)
                AdV4Type.setAdBannerIdType(type)
                return adTypeConfig
            }
        }
        // Reached only when funName matches none of the six constants.
        throw NullPointerException("未找到对应配置广告id")
    }

    /**
     * 保存topon key
     */
    @JvmStatic
    fun saveToponAppkey(appkey: String) {
        // Stored under the fixed key that getLocalToponAppkey reads back.
        MmkvUtils.save("KEY_TOPON_APPKEY", appkey)
    }

    @JvmStatic
    fun getLocalToponAppkey(): String {
        // Returns an empty default when no key has been saved.
        return MmkvUtils.get("KEY_TOPON_APPKEY", "")
    }

    /**
     * 保存开关状态
     */
    @JvmStatic
    fun saveAdSwitch(status: Boolean) {
        // Same key that getAdSwitch reads; the switch counts as off until a value is saved.
        MmkvUtils.save("KEY_AD_SWITCH_V3", status)
    }

    /**
     * 获取开关缓存数据
     */
    @JvmStatic
    fun getAdSwitch(): Boolean {
        return MmkvUtils.get("KEY_AD_SWITCH_V3", false)
    }
}
