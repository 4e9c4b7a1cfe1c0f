/*
 * Static registry that runs Thread objects on a shared cached thread pool and tracks them by name
 * in a concurrent map.
 */
package app.manager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public  class ThreadManager {

    private static ConcurrentMap<String,Thread> threads=new ConcurrentHashMap<>();
    /**
     * A Thread given to execute() runs only as a Runnable: its run() executes on a pool worker,
     * not as a separately started thread.
     */
    private static ExecutorService executor= Executors.newCachedThreadPool();

    // 启动线程
    public  static void start(Thread t){
        startNamed(t,t.getName());
    }
    // 停止线程
    public  static void stop(Thread t){
        stopNamed(t.getName());
    }

    // 启动线程（指定名称）
    public  static void startNamed(Thread t,String name){
        if(isAvailable()){
            // A later start under the same name replaces the map entry.
            threads.put(name,t);
            executor.execute(t);
        }
    }

    // 停止线程（指定名称）
    public  static void stopNamed(String name){
        if(isAvailable()){
            // Removing the entry leaves the running task untouched; no interrupt is sent.
            threads.remove(name);
        }
    }

    private  static boolean isAvailable(){
        return executor != null && !executor.isShutdown();
    }
}
