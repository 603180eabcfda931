// Stand-in for a task's completion listener.
package c.d.b.c.g;

public interface d_2<T> {
	void onComplete(i<T> task);
}
