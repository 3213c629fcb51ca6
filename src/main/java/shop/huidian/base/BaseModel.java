/*
 * Model hooks that a presenter calls: onCreateModel on attach and cancelTasks on detach.
 */
package shop.huidian.base;

public interface BaseModel {
    /**
     * 在Presenter创建Model时会调用此方法
     */
    void onCreateModel();

    /**
     * 取消所有请求
     */
    void cancelTasks();
}
