// Stand-in for the VAP animation player's task (not served; see stubs/java/com/tencent/qgame/animplayer), which
// the player hands its plugins before rendering.
package animation;

public class Task2 {
}
