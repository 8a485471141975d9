/*
 * The owner of a box order (BoxOrder).
 */
package app.layout.router;

class ch {
}
