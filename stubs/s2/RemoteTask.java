// Stand-in for Play Core's remote task base: a request sent to the service.
package s2;

public abstract class RemoteTask {
    public abstract void a();
}
