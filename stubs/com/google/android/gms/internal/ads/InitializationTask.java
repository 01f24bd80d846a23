// Stand-in for Mobile Ads' background initialisation task: initialises the manager.
package f1;

public class I0_2 implements Runnable {
    public final J0_2 manager;

    public I0_2(J0_2 manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.b();
    }
}
