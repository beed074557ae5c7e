package uistore.fieldsystem.boulympic_lw;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int list_selector=0x7f060000;
    }
    public static final class drawable {
        public static final int chara0=0x7f020000;
        public static final int chara00=0x7f020001;
        public static final int chara1=0x7f020002;
        public static final int chara10=0x7f020003;
        public static final int chara10_detail=0x7f020004;
        public static final int chara2=0x7f020005;
        public static final int chara3=0x7f020006;
        public static final int chara4=0x7f020007;
        public static final int chara5=0x7f020008;
        public static final int chara6=0x7f020009;
        public static final int chara7=0x7f02000a;
        public static final int chara8=0x7f02000b;
        public static final int chara9=0x7f02000c;
        public static final int chara_bg=0x7f02000d;
        public static final int divider=0x7f02000e;
        public static final int flauncher=0x7f02000f;
        public static final int icon=0x7f020010;
        public static final int list_focus=0x7f020011;
        public static final int mode_button_selected=0x7f020012;
        public static final int mode_button_unselected=0x7f020013;
        public static final int mode_image=0x7f020014;
        public static final int mode_title=0x7f020015;
        public static final int setting_bg=0x7f020016;
        public static final int setting_charaoff=0x7f020017;
        public static final int setting_charaon=0x7f020018;
        public static final int setting_listbg=0x7f020019;
        public static final int setting_name1=0x7f02001a;
        public static final int setting_noname1=0x7f02001b;
        public static final int story_title=0x7f02001c;
        public static final int tex=0x7f02001d;
        public static final int thumbnail_for_list=0x7f02001e;
        public static final int thumbs=0x7f02001f;
        public static final int uistore=0x7f020020;
    }
    public static final class id {
        public static final int allflame=0x7f070000;
        public static final int charaImage=0x7f070006;
        public static final int charaImageLayout=0x7f070005;
        public static final int charaLayout=0x7f070004;
        public static final int charaText1Layout=0x7f070007;
        public static final int charaText2Layout=0x7f07000a;
        public static final int charaText3Layout=0x7f07000d;
        public static final int charaText4Layout=0x7f070010;
        public static final int charaTextH1=0x7f070008;
        public static final int charaTextH2=0x7f07000b;
        public static final int charaTextH3=0x7f07000e;
        public static final int charaTextH4=0x7f070011;
        public static final int charaTextW1=0x7f070009;
        public static final int charaTextW2=0x7f07000c;
        public static final int charaTextW3=0x7f07000f;
        public static final int charaTextW4=0x7f070012;
        public static final int headImage=0x7f070003;
        public static final int headImageLayout=0x7f070002;
        public static final int mList=0x7f070001;
        public static final int myimage=0x7f070013;
        public static final int radio1=0x7f070015;
        public static final int radio2=0x7f070016;
        public static final int radioGrp=0x7f070014;
    }
    public static final class layout {
        public static final int listmain=0x7f030000;
        public static final int main=0x7f030001;
        public static final int profile=0x7f030002;
        public static final int row=0x7f030003;
    }
    public static final class string {
        public static final int app_description=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int category_flauncher=0x7f050003;
        public static final int category_trial=0x7f050035;
        public static final int category_uistore=0x7f050007;
        public static final int chara10food=0x7f050032;
        public static final int chara10girl=0x7f050034;
        public static final int chara10hobby=0x7f050033;
        public static final int chara10motto=0x7f050031;
        public static final int chara1food=0x7f05000e;
        public static final int chara1girl=0x7f050010;
        public static final int chara1hobby=0x7f05000f;
        public static final int chara1motto=0x7f05000d;
        public static final int chara2food=0x7f050012;
        public static final int chara2girl=0x7f050014;
        public static final int chara2hobby=0x7f050013;
        public static final int chara2motto=0x7f050011;
        public static final int chara3food=0x7f050016;
        public static final int chara3girl=0x7f050018;
        public static final int chara3hobby=0x7f050017;
        public static final int chara3motto=0x7f050015;
        public static final int chara4food=0x7f05001a;
        public static final int chara4girl=0x7f05001c;
        public static final int chara4hobby=0x7f05001b;
        public static final int chara4motto=0x7f050019;
        public static final int chara5food=0x7f05001e;
        public static final int chara5girl=0x7f050020;
        public static final int chara5hobby=0x7f05001f;
        public static final int chara5motto=0x7f05001d;
        public static final int chara6food=0x7f050022;
        public static final int chara6girl=0x7f050024;
        public static final int chara6hobby=0x7f050023;
        public static final int chara6motto=0x7f050021;
        public static final int chara7food=0x7f050026;
        public static final int chara7girl=0x7f050028;
        public static final int chara7hobby=0x7f050027;
        public static final int chara7motto=0x7f050025;
        public static final int chara8food=0x7f05002a;
        public static final int chara8girl=0x7f05002c;
        public static final int chara8hobby=0x7f05002b;
        public static final int chara8motto=0x7f050029;
        public static final int chara9food=0x7f05002e;
        public static final int chara9girl=0x7f050030;
        public static final int chara9hobby=0x7f05002f;
        public static final int chara9motto=0x7f05002d;
        public static final int flauncher=0x7f050004;
        public static final int food=0x7f05000a;
        public static final int girl=0x7f05000c;
        public static final int hobby=0x7f05000b;
        public static final int motto=0x7f050009;
        public static final int setting_title=0x7f050002;
        public static final int settings_summary2_trial=0x7f050039;
        public static final int settings_summary_trial=0x7f050037;
        public static final int settings_title2_trial=0x7f050038;
        public static final int settings_title_trial=0x7f050036;
        public static final int toast1=0x7f050005;
        public static final int toast2=0x7f050006;
        public static final int trial_url=0x7f05003b;
        public static final int uistore=0x7f050008;
        public static final int uistore_trial=0x7f05003a;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
