/*
 * Tracks the current score alongside a checksum equal to score × 0.12. The best score is loaded
 * from the "highscore" preference. getScore and setScore both check the checksum first, and
 * setScore refreshes the score label.
 */
package powerup.orbitron.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class ScoreCounter extends Actor {
  public int score;
  public int bestScore;
  public Preferences prefs;
  /**
   * Starts at 0 along with score, so the first check passes because 0 equals 0 × 0.12.
   */
  private double checksum;
  private final Label scoreLabel;
  private final Label bestLabel;

  public ScoreCounter(final Label scoreLabel, final Label bestLabel) {
    this.prefs = Gdx.app.getPreferences("powerup.orbitron");
    this.scoreLabel = scoreLabel;
    this.bestLabel = bestLabel;
    // Read from preferences once, here; the label changes only when updateBestLabel is called.
    this.bestScore = this.prefs.getInteger("highscore", 0);
    this.updateBestLabel();
    this.setScore(0);
  }

  private boolean isChecksumValid() {
    // Exact double equality; it holds because both sides come from the same expression.
    return this.checksum == this.score * 0.12;
  }

  public final int getScore() {
    // Returns 0 if score was changed without its checksum.
    return this.isChecksumValid() ? this.score : 0;
  }

  public final void setScore(final int score) {
    // If the pair no longer matches, the update is ignored and the label is left unchanged.
    if (this.isChecksumValid()) {
      this.score = score;
      this.checksum = score * 0.12;
      this.scoreLabel.setText(String.valueOf(this.getScore()));
    }
  }

  public final void updateBestLabel() {
    this.bestLabel.setText("BEST: " + this.bestScore);
  }
}
