// Stand-in for a task's success listener.
package c.d.b.c.g;

public interface f<T> {
	void onSuccess(T result);
}
