package app.music.api.client;

/**
 * android 关于程序接口请求或者说调用某个方法的时候，得到其结果
 * 如果是同步接口或者方法的话，直接判断返回值或者返回结果就可以了。
 * 但是，如果是一个异步的接口或者方法的话，就无法从接口或者方法的返回值中得到结果了。但是可以通过listener来解决这个问题。
 * 某个接口或者方法抽象为模型的话，大致类似于：
 * <p>
 * 失败/成功 < -- > 接口或者方法 < -- > 接口/方法 使用者（一般为接口或者方法触发者）
 */
public interface ResultListener {
    void onSuccess(Object data);

    void onError(String code, String msg, String content);
}
