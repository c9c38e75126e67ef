set -e
mvn -q -f stubs install
mvn -q package
rm -rf plugins
mvn -q exec:java -Dexec.mainClass=org.bukkit.Bukkit <test.in | sed 's/\x1b\[0m//g' | diff test.out -
echo 1 passed, 0 failed
