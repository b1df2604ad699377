package com.example;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f020002;

    public static int purple_200 = 0x7f020007;

    public static int purple_500 = 0x7f020008;

    public static int purple_700 = 0x7f020009;

    public static int teal_200 = 0x7f02000a;

    public static int teal_700 = 0x7f02000b;

    public static int white = 0x7f02000e;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 0x7f040006;

    public static int ic_launcher_foreground = 0x7f040007;

    public static int img_daniel_joy = 0x7f040008;

    public static int img_daniel_lions = 0x7f040009;

    public static int img_daniel_pray = 0x7f04000a;

    public static int img_david_courage = 0x7f04000b;

    public static int img_david_shepherd = 0x7f04000c;

    public static int img_david_stones = 0x7f04000d;

    public static int img_david_valley = 0x7f04000e;

    public static int img_david_victory = 0x7f04000f;

    public static int img_day1_light = 0x7f040010;

    public static int img_day2_sky_waters = 0x7f040011;

    public static int img_day3_earth_plants = 0x7f040012;

    public static int img_day4_sun_moon_stars = 0x7f040013;

    public static int img_day5_fish_birds = 0x7f040014;

    public static int img_day6_animals_people = 0x7f040015;

    public static int img_easter_risen = 0x7f040016;

    public static int img_easter_tomb = 0x7f040017;

    public static int img_easter_women = 0x7f040018;

    public static int img_jesus_character = 0x7f040019;

    public static int img_jonah_ship = 0x7f04001a;

    public static int img_jonah_shore = 0x7f04001b;

    public static int img_jonah_whale = 0x7f04001c;

    public static int img_loaves_basket = 0x7f04001d;

    public static int img_loaves_crowd = 0x7f04001e;

    public static int img_loaves_share = 0x7f04001f;

    public static int img_nativity_baby = 0x7f040020;

    public static int img_nativity_shepherds = 0x7f040021;

    public static int img_nativity_star = 0x7f040022;

    public static int img_nativity_wise_men = 0x7f040023;

    public static int img_noah_animals = 0x7f040024;

    public static int img_noah_build = 0x7f040025;

    public static int img_noah_call = 0x7f040026;

    public static int img_noah_dove = 0x7f040027;

    public static int img_noah_rain = 0x7f040028;

    public static int img_noah_rainbow = 0x7f040029;

    public static int img_paul_change = 0x7f04002a;

    public static int img_paul_road = 0x7f04002b;

    public static int img_paul_travel = 0x7f04002c;

    public static int img_pentecost_fire = 0x7f04002d;

    public static int img_pentecost_preach = 0x7f04002e;

    public static int img_pentecost_together = 0x7f04002f;

    public static int img_samaritan_help = 0x7f040030;

    public static int img_samaritan_inn = 0x7f040031;

    public static int img_samaritan_road = 0x7f040032;

    public static int img_scene_rest_peace = 0x7f040033;

    public static int img_scene_welcome = 0x7f040034;

    public static int img_storm_calm = 0x7f040035;

    public static int img_storm_peace = 0x7f040036;

    public static int img_storm_waves = 0x7f040037;

    public static int img_supper_bread = 0x7f040038;

    public static int img_supper_feet = 0x7f040039;

    public static int img_supper_love = 0x7f04003a;

    public static int img_zacchaeus_call = 0x7f04003b;

    public static int img_zacchaeus_home = 0x7f04003c;

    public static int img_zacchaeus_tree = 0x7f04003d;
  }

  public static final class font {
    private font() {}

    public static int nunito = 0x7f050000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f090000;

    public static int ic_launcher_round = 0x7f090001;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f0a0001;
  }

  public static final class style {
    private style() {}

    public static int Theme_MyApplication = 0x7f0b000a;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f0d0000;

    public static int data_extraction_rules = 0x7f0d0001;
  }
}
