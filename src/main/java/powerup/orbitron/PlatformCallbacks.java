package powerup.orbitron;

/**
 * Services the platform layer supplies: sign-in, leaderboards, achievements, sharing, ads, store
 * and rating.
 */
public interface PlatformCallbacks {
  boolean isSignedIn();

  void signIn();

  void showLeaderboard();

  void showAchievements();

  void submitResult(int level, int score, long time, int combo);

  void reportScore(int score);

  void unlockAchievement(int achievement);

  void shareText(String subject, String text, String title);

  void setAdsEnabled(boolean enabled);

  void showAd();

  void openStore();

  void rateApp();
}
