// Stand-in for Retrofit's Call under a shrunk name: a Retrofit call.
package calls;

public interface RemoteCall extends retrofit2.Call<Object> {
}
