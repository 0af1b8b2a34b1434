// Stand-in for DanmakuFlameMaster's IDanmakuView: a surface that scrolls short comments across the screen.
package master.flame.danmaku.controller;

public interface IDanmakuView {

    /** Gets ready to show comments; isPrepared() is true afterwards. */
    void prepare();

    boolean isPrepared();

    void start();

    void pause();

    void resume();

    boolean isPaused();

    /** Shows the comments again after hide(). */
    void show();

    void hide();

    /** Drops every comment and stops. */
    void release();

    /** Queues one comment, to scroll from right to left in that colour. */
    void addDanmaku(CharSequence text, int textColor);
}
