package app.util;

/**
 * 类描述：播放接口
 */
public interface Playable {
}
