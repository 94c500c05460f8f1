package app.interesting.api;

/**
 * @Description: 趣味最新数据仓库
 */
public interface InterestingNewSource {

}
