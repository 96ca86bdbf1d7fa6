// Stand-in for the chart library: the legend.
package c.a.a.a.c;

public class e extends Component {

    public enum c_2 { LINE }

    c_2 form;

    public void G(c_2 form) {
        this.form = form;
    }
}
