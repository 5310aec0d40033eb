// Stand-in for OkHttp's RealConnection: the connection a plan ends with, to its address.
package app.net;

public class Connection {
    public final String address;

    public Connection(String address) {
        this.address = address;
    }
}
