// Stand-in for the VAP animation player (not served; see stubs/java/com/tencent/qgame/animplayer) that a plugin
// belongs to: the VAP stand-in renders nothing, so no player runs plugins.
package animation;

public class AnimationPlayer {
}
