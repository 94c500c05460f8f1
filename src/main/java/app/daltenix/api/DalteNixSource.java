package app.daltenix.api;

/**
 * @Description: 绘本数据仓库
 */
public interface DalteNixSource {
}
