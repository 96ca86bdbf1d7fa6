// Stand-in for the chart library: a highlighted value.
package c.a.a.a.f;

public class c_2 {
}
