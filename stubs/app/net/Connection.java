// Stand-in for OkHttp's RealConnection: the connection a plan ends with.
package app.net;

public class Connection {
}
