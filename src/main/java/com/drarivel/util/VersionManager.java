/*
 * Holds constants that tell the regional builds of the app apart, grouped by kind rather than by
 * region. Each of the 39 regions has a WeChat app id, a preference name, an integer code, a
 * display name, a paramKey and an app id. The test build has an entry in every group except
 * paramKey. appIds gathers the regional app ids into one array. Adding a region means adding one
 * constant to each group, with an unused integer code, and appending its app id to appIds.
 */
package com.drarivel.util;

/**
 * 各分支版本的标识与配置常量
 */
public class VersionManager {

    /**
     * Two-character, zero-padded string codes "01" to "05". They compare as strings, so "1" never
     * equals "01".
     */
    public static final String type_news = "01";
    public static final String type_picture = "02";
    public static final String type_video = "03";
    public static final String type_interaction = "04";
    public static final String type_waiian = "05";

    /********************* 微信应用id **********************************/

    public static final String APP_ID_WEIXIN_TEST = "YOUR_WEIXIN_APP_ID_TEST"; //测试
    /**
     * WeChat app ids, one per region after the test entry. The trailing comment names each region
     * in Chinese, and the same names recur in the later groups.
     */
    public static final String APP_ID_WEIXIN_ANTU = "YOUR_WEIXIN_APP_ID_ANTU"; //安图
    public static final String APP_ID_WEIXIN_NONGAN = "YOUR_WEIXIN_APP_ID_NONGAN"; //农安
    public static final String APP_ID_WEIXIN_KUANCHENG = "YOUR_WEIXIN_APP_ID_KUANCHENG"; //宽城
    public static final String APP_ID_WEIXIN_FUSONG = "YOUR_WEIXIN_APP_ID_FUSONG"; //抚松
    public static final String APP_ID_WEIXIN_JIAOHE = "YOUR_WEIXIN_APP_ID_JIAOHE"; //蛟河
    public static final String APP_ID_WEIXIN_JIUTAI = "YOUR_WEIXIN_APP_ID_JIUTAI"; //九台
    public static final String APP_ID_WEIXIN_JINGYU = "YOUR_WEIXIN_APP_ID_JINGYU"; //靖宇
    public static final String APP_ID_WEIXIN_DONGFENG = "YOUR_WEIXIN_APP_ID_DONGFENG"; //东丰
    public static final String APP_ID_WEIXIN_LIAOYUAN = "YOUR_WEIXIN_APP_ID_LIAOYUAN"; //辽源
    public static final String APP_ID_WEIXIN_HUNCHUN = "YOUR_WEIXIN_APP_ID_HUNCHUN"; //珲春
    public static final String APP_ID_WEIXIN_LISHU = "YOUR_WEIXIN_APP_ID_LISHU"; //梨树
    public static final String APP_ID_WEIXIN_YUSHU = "YOUR_WEIXIN_APP_ID_YUSHU"; //榆树
    public static final String APP_ID_WEIXIN_MEIHEKOU = "YOUR_WEIXIN_APP_ID_MEIHEKOU"; //梅河口
    public static final String APP_ID_WEIXIN_WANGQING = "YOUR_WEIXIN_APP_ID_WANGQING"; //汪清
    public static final String APP_ID_WEIXIN_FUYU = "YOUR_WEIXIN_APP_ID_FUYU"; //扶余
    public static final String APP_ID_WEIXIN_JIAN = "YOUR_WEIXIN_APP_ID_JIAN"; //集安
    public static final String APP_ID_WEIXIN_NANGUAN = "YOUR_WEIXIN_APP_ID_NANGUAN"; //南关
    public static final String APP_ID_WEIXIN_DEHUI = "YOUR_WEIXIN_APP_ID_DEHUI"; //德惠
    public static final String APP_ID_WEIXIN_JIANGYUAN = "YOUR_WEIXIN_APP_ID_JIANGYUAN"; //江源
    public static final String APP_ID_WEIXIN_TONGYU = "YOUR_WEIXIN_APP_ID_TONGYU"; //通榆
    public static final String APP_ID_WEIXIN_SHULAN = "YOUR_WEIXIN_APP_ID_SHULAN"; //舒兰
    public static final String APP_ID_WEIXIN_QIANGUO = "YOUR_WEIXIN_APP_ID_QIANGUO"; //前郭
    public static final String APP_ID_WEIXIN_QIANAN = "YOUR_WEIXIN_APP_ID_QIANAN"; //乾安
    public static final String APP_ID_WEIXIN_NINGJIANG = "YOUR_WEIXIN_APP_ID_NINGJIANG"; //宁江
    public static final String APP_ID_WEIXIN_TAONAN = "YOUR_WEIXIN_APP_ID_TAONAN"; //洮南
    public static final String APP_ID_WEIXIN_TAOBEI = "YOUR_WEIXIN_APP_ID_TAOBEI"; //洮北
    public static final String APP_ID_WEIXIN_ZHENLAI = "YOUR_WEIXIN_APP_ID_ZHENLAI"; //镇赉
    /**
     * ERDAOJIANG, DAAN, BAISHAN and HUADIAN hold the same value. Anything mapping a WeChat id back
     * to a region cannot tell these four apart. Every other entry in this group has its own value.
     */
    public static final String APP_ID_WEIXIN_ERDAOJIANG = "YOUR_WEIXIN_APP_ID_SHARED"; //二道江
    public static final String APP_ID_WEIXIN_DAAN = "YOUR_WEIXIN_APP_ID_SHARED"; //大安
    public static final String APP_ID_WEIXIN_GONGZHULING = "YOUR_WEIXIN_APP_ID_GONGZHULING"; //公主岭
    public static final String APP_ID_WEIXIN_CHANGLING = "YOUR_WEIXIN_APP_ID_CHANGLING"; //长岭
    public static final String APP_ID_WEIXIN_SHUANGYANG = "YOUR_WEIXIN_APP_ID_SHUANGYANG"; //双阳
    public static final String APP_ID_WEIXIN_BAICHENG = "YOUR_WEIXIN_APP_ID_BAICHENG"; //白城
    public static final String APP_ID_WEIXIN_TONGHUA = "YOUR_WEIXIN_APP_ID_TONGHUA"; //通化县
    public static final String APP_ID_WEIXIN_LIUHE = "YOUR_WEIXIN_APP_ID_LIUHE"; //柳河
    public static final String APP_ID_WEIXIN_HUINAN = "YOUR_WEIXIN_APP_ID_HUINAN"; //辉南
    public static final String APP_ID_WEIXIN_DONGCHANG = "YOUR_WEIXIN_APP_ID_DONGCHANG"; //东昌
    public static final String APP_ID_WEIXIN_BAISHAN = "YOUR_WEIXIN_APP_ID_SHARED"; //白山
    public static final String APP_ID_WEIXIN_HUADIAN = "YOUR_WEIXIN_APP_ID_SHARED"; //桦甸

    /**
     * 应用版本版本名
     */
    public static final String PREF_NAME_NONGAN = "NONGAN";//农安
    /**
     * Each value is the upper-case region name and equals the name of the matching int constant
     * below. For example, PREF_NAME_NONGAN is "NONGAN", paired with NONGAN = 1. All 40 values in
     * this group differ.
     */
    public static final String PREF_NAME_KUANCHENG = "KUANCHENG";//宽城
    public static final String PREF_NAME_FUSONG = "FUSONG";//抚松
    public static final String PREF_NAME_JIAOHE = "JIAOHE";//蛟河
    public static final String PREF_NAME_JIUTAI = "JIUTAI";//九台
    public static final String PREF_NAME_JINGYU = "JINGYU";//靖宇
    public static final String PREF_NAME_DONGFENG = "DONGFENG";//东丰
    public static final String PREF_NAME_LIAOYUAN = "LIAOYUAN";//辽源
    public static final String PREF_NAME_HUNCHUN = "HUNCHUN";//珲春
    public static final String PREF_NAME_LISHU = "LISHU";//梨树
    public static final String PREF_NAME_YUSHU = "YUSHU";//榆树
    public static final String PREF_NAME_MEIHEKOU = "MEIHEKOU";//梅河口
    public static final String PREF_NAME_WANGQING = "WANGQING";//汪清
    public static final String PREF_NAME_FUYU = "FUYU";//扶余
    public static final String PREF_NAME_JIAN = "JIAN";//集安
    public static final String PREF_NAME_NANGUAN = "NANGUAN";//南关
    public static final String PREF_NAME_DEHUI = "DEHUI";//德惠
    public static final String PREF_NAME_JIANGYUAN = "JIANGYUAN";//江源
    public static final String PREF_NAME_TONGYU = "TONGYU";//通榆
    public static final String PREF_NAME_SHULAN = "SHULAN";//舒兰
    public static final String PREF_NAME_QIANGUO = "QIANGUO";//前郭
    public static final String PREF_NAME_QIANAN = "QIANAN";//乾安
    public static final String PREF_NAME_NINGJIANG = "NINGJIANG";//宁江
    public static final String PREF_NAME_TAONAN = "TAONAN";//洮南
    public static final String PREF_NAME_TAOBEI = "TAOBEI";//洮北
    public static final String PREF_NAME_ZHENLAI = "ZHENLAI";//镇赉
    /**
     * ANTU sits after ZHENLAI here and in the int group. Declaration order means nothing for
     * constants, so group position cannot be used to pair entries across groups.
     */
    public static final String PREF_NAME_ANTU = "ANTU";//安图
    public static final String PREF_NAME_DAAN = "DAAN";//大安
    public static final String PREF_NAME_ERDAOJIANG = "ERDAOJIANG";//二道江
    public static final String PREF_NAME_GONGZHULING = "GONGZHULING";//公主岭
    public static final String PREF_NAME_CHANGLING = "CHANGLING";//长岭
    public static final String PREF_NAME_SHUANGYANG = "SHUANGYANG";//双阳
    public static final String PREF_NAME_TONGHUA = "TONGHUA";//通化县
    public static final String PREF_NAME_LIUHE = "LIUHE";//柳河
    public static final String PREF_NAME_HUINAN = "HUINAN";//辉南
    public static final String PREF_NAME_DONGCHANG = "DONGCHANG";//东昌
    public static final String PREF_NAME_BAICHENG = "BAICHENG";//白城
    public static final String PREF_NAME_BAISHAN = "BAISHAN";//白山
    public static final String PREF_NAME_HUADIAN = "HUADIAN";//桦甸
    /**
     * The test build's name. Its integer partner is TEST = 98.
     */
    public static final String PREF_NAME_TEST = "TEST";

    /**
     * 98 lies above every regional code, whose range is 1 to 43, so the test build never collides
     * with a region.
     */
    public static final int TEST = 98;
    /**
     * Regional codes are unique, but 4, 6, 7 and 8 are unused and the list is not in numeric
     * order. Used as switch case labels, a reused value fails to compile as a duplicate label.
     * Used in if-chains, the first matching branch would silently win.
     */
    public static final int NONGAN = 1;
    public static final int KUANCHENG = 2;
    public static final int FUSONG = 3;
    public static final int JIAOHE = 5;
    public static final int JIUTAI = 9;
    public static final int JINGYU = 10;
    public static final int DONGFENG = 11;
    public static final int LIAOYUAN = 12;
    public static final int HUNCHUN = 13;
    public static final int LISHU = 14;
    public static final int YUSHU = 15;
    public static final int MEIHEKOU = 16;
    public static final int WANGQING = 17;
    public static final int FUYU = 18;
    public static final int JIAN = 19;
    public static final int NANGUAN = 20;
    public static final int TONGYU = 22;
    public static final int JIANGYUAN = 23;
    public static final int DEHUI = 24;
    public static final int SHULAN = 25;
    public static final int QIANAN = 27;
    public static final int NINGJIANG = 28;
    /**
     * QIANGUO is 26 although it is declared after QIANAN (27) and NINGJIANG (28).
     */
    public static final int QIANGUO = 26;
    public static final int TAOBEI = 29;
    public static final int TAONAN = 30;
    public static final int ZHENLAI = 31;
    /**
     * ANTU is 21, filling the gap between NANGUAN (20) and TONGYU (22).
     */
    public static final int ANTU = 21;
    public static final int DAAN = 32;
    /**
     * ERDAOJIANG is 41, declared between DAAN (32) and GONGZHULING (33). The next free regional
     * code above the range is 44.
     */
    public static final int ERDAOJIANG = 41;
    public static final int GONGZHULING = 33;
    public static final int CHANGLING = 34;
    public static final int SHUANGYANG = 35;
    public static final int BAICHENG = 36;
    public static final int TONGHUA = 37;
    public static final int LIUHE = 38;
    public static final int HUINAN = 39;
    public static final int DONGCHANG = 40;
    public static final int BAISHAN = 42;
    public static final int HUADIAN = 43;

    /**
     * Display names. The test build has its own name, and every regional name is a common
     * two-character prefix followed by the region name given in the comments of the other groups.
     */
    public static final String appName_test = "掌上鲸鱼";
    public static final String appName_nongan = "掌上农安";
    public static final String appName_kuancheng = "掌上宽城";
    public static final String appName_fusong = "掌上抚松";
    public static final String appName_jiaohe = "掌上蛟河";
    public static final String appName_jiutai = "掌上九台";
    public static final String appName_jingyu = "掌上靖宇";
    public static final String appName_dongfeng = "掌上东丰";
    public static final String appName_liaoyuan = "掌上辽源";
    public static final String appName_hunchun = "掌上珲春";
    public static final String appName_lishu = "掌上梨树";
    public static final String appName_yushu = "掌上榆树";
    public static final String appName_meihekou = "掌上梅河口";
    public static final String appName_wangqing = "掌上汪清";
    public static final String appName_fuyu = "掌上扶余";
    public static final String appName_jian = "掌上集安";
    public static final String appName_nanguan = "掌上南关";
    public static final String appName_antu = "掌上安图";
    public static final String appName_tongyu = "掌上通榆";
    public static final String appName_jiangyuan = "掌上江源";
    public static final String appName_dehui = "掌上德惠";
    public static final String appName_shulan = "掌上舒兰";
    public static final String appName_qianguo = "掌上前郭";
    public static final String appName_qianan = "掌上乾安";
    public static final String appName_ningjiang = "掌上宁江";
    public static final String appName_taonan = "掌上洮南";
    public static final String appName_taobei = "掌上洮北";
    public static final String appName_zhenlai = "掌上镇赉";
    public static final String appName_erdaojiang = "掌上二道江";
    public static final String appName_daan = "掌上大安";
    public static final String appName_gongzhuling = "掌上公主岭";
    public static final String appName_changling = "掌上长岭";
    public static final String appName_shuangyang = "掌上双阳";
    public static final String appName_baicheng = "掌上白城";
    public static final String appName_tonghua = "掌上通化县";
    public static final String appName_liuhe = "掌上柳河";
    public static final String appName_huinan = "掌上辉南";
    public static final String appName_dongchang = "掌上东昌";
    public static final String appName_baishan = "掌上白山";
    public static final String appName_huadian = "掌上桦甸";

    /**
     * 应用版本 PARAMKEY
     */
    public static final String paramKey_NONGAN = "YOUR_PARAM_KEY_NONGAN";
    /**
     * Per-region paramKeys. Unlike the other groups, this one has no test entry.
     */
    public static final String paramKey_KUANCHENG = "YOUR_PARAM_KEY_KUANCHENG";
    public static final String paramKey_FUSONG = "YOUR_PARAM_KEY_FUSONG";
    public static final String paramKey_JIAOHE = "YOUR_PARAM_KEY_JIAOHE";
    public static final String paramKey_JIUTAI = "YOUR_PARAM_KEY_JIUTAI";
    public static final String paramKey_JINGYU = "YOUR_PARAM_KEY_JINGYU";
    public static final String paramKey_DONGFENG = "YOUR_PARAM_KEY_DONGFENG";
    public static final String paramKey_LIAOYUAN = "YOUR_PARAM_KEY_LIAOYUAN";
    public static final String paramKey_HUNCHUN = "YOUR_PARAM_KEY_HUNCHUN";
    public static final String paramKey_LISHU = "YOUR_PARAM_KEY_LISHU";
    public static final String paramKey_YUSHU = "YOUR_PARAM_KEY_YUSHU";
    public static final String paramKey_MEIHEKOU = "YOUR_PARAM_KEY_MEIHEKOU";
    public static final String paramKey_WANGQING = "YOUR_PARAM_KEY_WANGQING";
    public static final String paramKey_FUYU = "YOUR_PARAM_KEY_FUYU";
    public static final String paramKey_JIAN = "YOUR_PARAM_KEY_JIAN";
    public static final String paramKey_NANGUAN = "YOUR_PARAM_KEY_NANGUAN";
    public static final String paramKey_ANTU = "YOUR_PARAM_KEY_ANTU";
    public static final String paramKey_TONGYU = "YOUR_PARAM_KEY_TONGYU";
    public static final String paramKey_JIANGYUAN = "YOUR_PARAM_KEY_JIANGYUAN";
    public static final String paramKey_DEHUI = "YOUR_PARAM_KEY_DEHUI";
    public static final String paramKey_SHULAN = "YOUR_PARAM_KEY_SHULAN";
    public static final String paramKey_QIANGUO = "YOUR_PARAM_KEY_QIANGUO";
    public static final String paramKey_QIANAN = "YOUR_PARAM_KEY_QIANAN";
    public static final String paramKey_NINGJIANG = "YOUR_PARAM_KEY_NINGJIANG";
    public static final String paramKey_TAONAN = "YOUR_PARAM_KEY_TAONAN";
    public static final String paramKey_TAOBEI = "YOUR_PARAM_KEY_TAOBEI";
    public static final String paramKey_ZHENLAI = "YOUR_PARAM_KEY_ZHENLAI";
    public static final String paramKey_DAAN = "YOUR_PARAM_KEY_DAAN";
    public static final String paramKey_ERDAOJIANG = "YOUR_PARAM_KEY_ERDAOJIANG";
    /**
     * GONGZHULING shares this value with DONGCHANG, so the two regions cannot be told apart by
     * paramKey.
     */
    public static final String paramKey_GONGZHULING = "YOUR_PARAM_KEY_SHARED_1";
    public static final String paramKey_CHANGLING = "YOUR_PARAM_KEY_CHANGLING";
    public static final String paramKey_SHUANGYANG = "YOUR_PARAM_KEY_SHUANGYANG";
    public static final String paramKey_BAICHENG = "YOUR_PARAM_KEY_BAICHENG";
    /**
     * TONGHUA, BAISHAN and HUADIAN share this value, a second shared value separate from the
     * GONGZHULING and DONGCHANG pair.
     */
    public static final String paramKey_TONGHUA = "YOUR_PARAM_KEY_SHARED_2";
    public static final String paramKey_LIUHE = "YOUR_PARAM_KEY_LIUHE";
    public static final String paramKey_HUINAN = "YOUR_PARAM_KEY_HUINAN";
    public static final String paramKey_DONGCHANG = "YOUR_PARAM_KEY_SHARED_1";
    public static final String paramKey_BAISHAN = "YOUR_PARAM_KEY_SHARED_2";
    public static final String paramKey_HUADIAN = "YOUR_PARAM_KEY_SHARED_2";

    /**
     * 应用版本 APPID
     */
    public static final String appid_test = "d9999";
    /**
     * Each app id is "d" followed by four digits. All 40 values, including the test one, differ,
     * so an app id maps back to exactly one build, unlike the shared WeChat ids and paramKeys.
     */
    public static final String appid_nongan = "d0055";//农安
    public static final String appid_fusong = "d0056";//抚松
    /**
     * Declared after fusong here, while appIds lists kuancheng before fusong.
     */
    public static final String appid_kuancheng = "d0012";//宽城
    public static final String appid_jiaohe = "d0248";//蛟河
    public static final String appid_jiutai = "d0350";//九台
    public static final String appid_jingyu = "d0346";//靖宇
    public static final String appid_dongfeng = "d0347";//东丰
    public static final String appid_liaoyuan = "d0351";//辽源
    public static final String appid_hunchun = "d0353";//珲春
    public static final String appid_lishu = "d0348";//梨树
    public static final String appid_yushu = "d0352";//榆树
    public static final String appid_meihekou = "d0349";//梅河口
    public static final String appid_wangqing = "d0354";//汪清
    public static final String appid_fuyu = "d0355";//扶余
    public static final String appid_jian = "d0357";//集安
    public static final String appid_nanguan = "d0356";//南关
    public static final String appid_antu = "d0359";//安图
    public static final String appid_tongyu = "d0397";//通榆
    public static final String appid_jiangyuan = "d0398";//江源
    public static final String appid_dehui = "d0358";//德惠
    public static final String appid_shulan = "d0399";//舒兰
    public static final String appid_qianguo = "d0510";//前郭
    public static final String appid_qianan = "d0509";//乾安
    public static final String appid_ningjiang = "d0530";//宁江
    public static final String appid_taonan = "d0581";//洮南
    public static final String appid_taobei = "d0579";//洮北
    public static final String appid_zhenlai = "d0578";//镇赉
    public static final String appid_erdaojiang = "d0582";//二道江
    public static final String appid_daan = "d0577";//大安
    public static final String appid_gongzhuling = "d0444";//公主岭
    public static final String appid_changling = "d0367";//长岭
    public static final String appid_shuangyang = "d0366";//双阳
    public static final String appid_baicheng = "d0443";//白城
    public static final String appid_tonghua = "d0734";//通化县
    public static final String appid_liuhe = "d0733";//柳河
    public static final String appid_huinan = "d0732";//辉南
    public static final String appid_dongchang = "d0716";//东昌
    public static final String appid_baishan = "d0764";//白山
    public static final String appid_huadian = "d0766";//桦甸

    /**
     * Contains the 39 regional app ids and leaves out appid_test. The order follows neither the
     * declarations nor the int codes, so appIds[code - 1] is not a lookup. For NONGAN, KUANCHENG
     * and FUSONG (codes 1 to 3) it happens to match. For JIAOHE (code 5) index 4 yields
     * appid_jiutai. DAAN (code 32) actually sits at index 27 and HUADIAN (code 43) at the last
     * index, 38. A region left out of this array is invisible to any code that iterates it.
     */
    public static String[] appIds = {appid_nongan, appid_kuancheng, appid_fusong, appid_jiaohe, appid_jiutai, appid_jingyu, appid_dongfeng, appid_liaoyuan, appid_hunchun, appid_lishu, appid_yushu, appid_meihekou,
            appid_wangqing, appid_fuyu, appid_jian, appid_nanguan, appid_antu, appid_tongyu, appid_jiangyuan, appid_dehui, appid_shulan, appid_qianguo, appid_qianan, appid_ningjiang, appid_taonan, appid_taobei,
            appid_zhenlai, appid_daan, appid_gongzhuling, appid_baicheng, appid_changling, appid_shuangyang, appid_tonghua, appid_liuhe, appid_huinan, appid_dongchang, appid_erdaojiang, appid_baishan, appid_huadian
    };
}
