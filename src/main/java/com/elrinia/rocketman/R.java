package com.elrinia.rocketman;

public final class R {
	
	public static final class attr {
	}
	
	public static final class drawable {
		public static final int background = 0x7f020000;
		public static final int bullet = 0x7f020001;
		public static final int healthbar = 0x7f020002;
		public static final int icon = 0x7f020003;
		public static final int meteor = 0x7f020004;
		public static final int rocket1 = 0x7f020005;
		public static final int rocket2 = 0x7f020006;
		public static final int rocket3 = 0x7f020007;
		public static final int rocket4 = 0x7f020008;
	}
	
	public static final class id {
		public static final int audioTypeButton = 0x7f06001d;
		public static final int backFromOptionsButton = 0x7f06001f;
		public static final int bullet1 = 0x7f060006;
		public static final int bullet2 = 0x7f06000a;
		public static final int bullet3 = 0x7f06000b;
		public static final int bullet4 = 0x7f06000c;
		public static final int bullet5 = 0x7f06000d;
		public static final int bullet6 = 0x7f06000e;
		public static final int bullet7 = 0x7f060007;
		public static final int bullet8 = 0x7f060008;
		public static final int bullet9 = 0x7f060009;
		public static final int buttonTypeButton = 0x7f06001e;
		public static final int gameOver = 0x7f06001b;
		public static final int healthLabel = 0x7f06000f;
		public static final int highscoreLabel = 0x7f060013;
		public static final int instructions = 0x7f060000;
		public static final int instructionsButton = 0x7f060022;
		public static final int leftButton = 0x7f060016;
		public static final int meteor1 = 0x7f060002;
		public static final int meteor2 = 0x7f060003;
		public static final int meteor3 = 0x7f060004;
		public static final int meteor4 = 0x7f060005;
		public static final int muteButton = 0x7f060018;
		public static final int mutesfButton = 0x7f060019;
		public static final int optionsButton = 0x7f060023;
		public static final int optionstitle = 0x7f06001c;
		public static final int relative = 0x7f060001;
		public static final int resourcesLabel = 0x7f060010;
		public static final int restartButton = 0x7f06001a;
		public static final int rightButton = 0x7f060017;
		public static final int rocket = 0x7f060015;
		public static final int scoreLabel = 0x7f060012;
		public static final int shootButton = 0x7f060014;
		public static final int startButton = 0x7f060021;
		public static final int title = 0x7f060020;
		public static final int waveLabel = 0x7f060011;
	}
	
	public static final class layout {
		public static final int instructions = 0x7f030000;
		public static final int main = 0x7f030001;
		public static final int options = 0x7f030002;
		public static final int start = 0x7f030003;
	}
	
	public static final class raw {
		public static final int death = 0x7f040000;
		public static final int hurt = 0x7f040001;
		public static final int laser = 0x7f040002;
		public static final int shot = 0x7f040003;
		public static final int soundtrackgame = 0x7f040004;
	}
	
	public static final class string {
		public static final int app_name = 0x7f050001;
		public static final int instructions = 0x7f050004;
		public static final int instructionsLabel = 0x7f050003;
		public static final int optionsLabel = 0x7f050005;
		public static final int start = 0x7f050000;
		public static final int title = 0x7f050002;
	}

}
