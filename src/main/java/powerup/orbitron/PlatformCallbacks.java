package powerup.orbitron;

/**
 * Services the platform layer supplies: sign-in, leaderboards, achievements, analytics, links
 * and rating.
 */
public interface PlatformCallbacks {
  boolean isSignedIn();

  void signIn();

  void showLeaderboard();

  void showAchievements();

  void trackGameOver(int max_level, int highest_combo, long seconds, int total_planes);

  void submitScore(int score);

  void unlockAchievement(int achievement);

  void trackEvent(String category, String action, String label);

  void trackSettingsChange(boolean enabled);

  void openFacebookPage();

  void openStorePage();

  void showRateDialog();
}
