package unnamed;

/** Edge-to-edge from API 35, where the system draws the content behind the bars itself. */
public class p81 extends o81 {
}
